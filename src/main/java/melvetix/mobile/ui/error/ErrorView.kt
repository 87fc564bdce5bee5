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

@Composable
fun ErrorView(
    exception: Throwable,
    onRetry: () -> Unit,
) {
    BotanicErrorView(
        title = stringResource(Res.string.error_title),
        icon = { Icon(imageVector = Icons.Default.Warning, contentDescription = null) },
        description = getErrorMessage(exception),
        retryLabel = stringResource(Res.string.try_again_button),
        onRetry = { onRetry() },
    )
}

@Composable
fun getErrorMessage(throwable: Throwable) =
    when (throwable) {
        is HttpException -> {
            // Responses with status 500 or higher show the generic network text; lower statuses
            // show the exception's own message.
            if (throwable.status >= 500) {
                stringResource(Res.string.network_error_description)
            } else {
                throwable.message
            }
        }

        is IOException -> stringResource(Res.string.network_error_description)

        else -> stringResource(Res.string.unknown_error_description)
    }
