/*
 * Shows a full-screen error state: an icon, a bold title, a centred message and an optional
 * full-width secondary button, stacked with 16dp gaps and centred in the available space.
 */
package melvetix.android.ui.common.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import melvetix.android.ui.botanic.compose.BotanicButton
import melvetix.android.ui.botanic.compose.BotanicButtonHeightStyle
import melvetix.android.ui.botanic.compose.BotanicButtonStyle
import melvetix.android.ui.botanic.compose.BotanicText

/**
 * The caller's modifier is kept, and fillMaxSize is added after it, so the Box always claims the
 * whole area it is given.
 */
@Composable
fun BotanicErrorView(
  modifier: Modifier = Modifier,
  @DrawableRes iconId: Int,
  title: String,
  message: String,
  buttonText: String,
  onClick: () -> Unit
) = Box(
  modifier = modifier.fillMaxSize(),
  contentAlignment = Alignment.TopStart
) {
  // Aligning the Column to Center overrides the Box's TopStart alignment, so the content sits in
  // the middle of the screen.
  Column(
    modifier = Modifier
      .padding(16.dp)
      .align(Alignment.Center),
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // The icon has no content description, so screen readers skip it and rely on the title and
    // message text.
    Image(
      painter = painterResource(id = iconId),
      contentDescription = null,
      modifier = Modifier.size(60.dp),
    )
    BotanicText(
      text = title,
      fontWeight = FontWeight.W600,
    )
    BotanicText(
      text = message,
      textAlign = TextAlign.Center,
    )
    // isBlank also treats whitespace-only labels such as "  " as empty, and in that case onClick
    // can never fire.
    if (!buttonText.isBlank()) {
      // The button is only shown when it has a label
      BotanicButton(
        modifier = Modifier.fillMaxWidth(),
        text = buttonText,
        style = BotanicButtonStyle.Secondary,
        heightStyle = BotanicButtonHeightStyle.Tall,
        onClick = onClick,
      )
    }
  }
}
