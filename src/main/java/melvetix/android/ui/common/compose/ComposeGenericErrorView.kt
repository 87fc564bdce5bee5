/*
 * Fills BotanicErrorView with the app's generic error icon and network error texts, and a "try
 * again" style button that runs onClick.
 */
package melvetix.android.ui.common.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import melvetix.android.ui.common.R

@Composable
fun ComposeGenericErrorView(
  modifier: Modifier = Modifier,
  onClick: () -> Unit
) = BotanicErrorView(
  modifier = modifier.fillMaxSize(),
  iconId = R.drawable.ic_generic_error,
  title = stringResource(R.string.generic_error_title_1),
  message = stringResource(R.string.error_network),
  buttonText = stringResource(R.string.try_again),
  onClick = onClick
)
