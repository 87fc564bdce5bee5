/*
 * Shows an error view with a location icon, title, message and one button whose tap goes to
 * onClick, taking all of its text from string resources.
 */
package melvetix.android.ui.common.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import melvetix.android.ui.common.R

@Composable
fun LocationUnavailableErrorView(modifier: Modifier = Modifier, onClick: () -> Unit) {
  // fillMaxSize is added after the caller's modifier, so this view always fills the space it is
  // given.
  BotanicErrorView(
    modifier = modifier.fillMaxSize(),
    iconId = R.drawable.ic_location_error,
    title = stringResource(id = R.string.error_title_location_unavailable),
    message = stringResource(id = R.string.error_description_location_unavailable),
    buttonText = stringResource(id = R.string.error_cta_location_unavailable),
    onClick = onClick
  )
}
