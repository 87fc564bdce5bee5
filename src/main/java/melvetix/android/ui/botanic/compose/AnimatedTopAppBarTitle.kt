/*
 * Shows the top app bar title as one line in medium, W600 text. When visible turns true, the title
 * fades in while sliding up into place. When it turns false, the title fades out while sliding
 * back down.
 */
package melvetix.android.ui.botanic.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset

@Composable
fun AnimatedTopAppBarTitle(title: String, visible: Boolean) {
  // The slide offset uses the content's own measured height. A title 20 px tall therefore enters
  // from 20 px below its resting spot and leaves the same way.
  AnimatedVisibility(
    visible = visible,
    enter = fadeIn() + slideIn { IntOffset(x = 0, y = it.height) },
    exit = fadeOut() + slideOut { IntOffset(x = 0, y = it.height) }
  ) {
    BotanicText(
      text = title,
      fontSize = Botanic.FontSize.Medium,
      fontWeight = FontWeight.W600,
      maxLines = 1
    )
  }
}
