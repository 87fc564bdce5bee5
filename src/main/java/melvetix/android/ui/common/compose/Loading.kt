/*
 * Shows an indeterminate circular spinner tinted with the theme's primary colour, and the caller's
 * modifier sets its size and position.
 */
package melvetix.android.ui.common.compose

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import melvetix.android.ui.botanic.compose.Botanic

@Composable
fun Loading(modifier: Modifier = Modifier) {
  CircularProgressIndicator(
    modifier = modifier,
    color = Botanic.Color.primary
  )
}
