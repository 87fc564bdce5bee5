/*
 * Shows an empty-state view for network failures: a Wi-Fi-off icon, a title, a network error
 * description and a try-again button that calls onRetry.
 */
package melvetix.android.ui.common.compose

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import melvetix.android.ui.common.R

@Composable
fun NetworkErrorScreen(modifier: Modifier = Modifier, onRetry: () -> Unit) {
  // Unlike LocationUnavailableErrorView, this view adds no sizing of its own, so its size comes
  // only from the caller's modifier.
  SimpleEmptyView(
    modifier = modifier,
    icon = {
      Icon(
        painter = painterResource(id = R.drawable.ic_wifi_off_24dp),
        contentDescription = null
      )
    },
    title = stringResource(R.string.oops_message),
    description = stringResource(R.string.error_network),
    callToActionButtonText = stringResource(R.string.network_try_again),
    onCallToActionClicked = onRetry
  )
}
