/*
 * Shows an error screen with a retry button, where the message depends on the exception. Server
 * errors (status 500 and up) and I/O failures get the network message, other HTTP errors show
 * their own message, and anything else gets the generic message.
 */
package melvetix.mobile.ui.error

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import java.io.IOException

import org.jetbrains.compose.resources.stringResource

import melvetix.mobile.networking.exceptions.HttpException
import melvetix.mobile.ui.botanic.BotanicErrorView
import melvetix.mobile.ui.generated.resources.Res
import melvetix.mobile.ui.generated.resources.error_title
import melvetix.mobile.ui.generated.resources.network_error_description
import melvetix.mobile.ui.generated.resources.try_again_button
import melvetix.mobile.ui.generated.resources.unknown_error_description

@Composable
fun ErrorView(
    exception: Throwable,
    onRetry: () -> Unit,
) {
    BotanicErrorView(
        title = stringResource(Res.string.error_title),
        icon = { Icon(imageVector = Icons.Default.Warning, contentDescription = null) },
        message = getErrorMessage(exception),
        buttonText = stringResource(Res.string.try_again_button),
        onButtonClick = { onRetry() },
    )
}

@Composable
fun getErrorMessage(throwable: Throwable) =
    when (throwable) {
        is HttpException -> {
            // HttpException is tested before IOException, so an HTTP error is classified by its
            // status even if it also extends IOException.
            if (throwable.status >= 500) {
                stringResource(Res.string.network_error_description)
            } else {
                // For a status below 500, e.g. 404, the exception's own message text is shown
                // instead of a resource string.
                throwable.message
            }
        }

        is IOException -> stringResource(Res.string.network_error_description)

        else -> stringResource(Res.string.unknown_error_description)
    }
