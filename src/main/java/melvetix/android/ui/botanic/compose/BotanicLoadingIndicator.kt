/*
 * Draws an indeterminate circular progress spinner centered inside a box, with 16dp of padding
 * around it.
 */
package melvetix.android.ui.botanic.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun BotanicLoadingIndicator(
  modifier: Modifier = Modifier.fillMaxWidth(),
) {
  Box(
    modifier = modifier,
  ) {
    CircularProgressIndicator(
      modifier =
        Modifier
          .align(Alignment.Center)
          .padding(16.dp),
    )
  }
}
