/*
 * Shows a short label as a pill: a 24dp-tall white box with fully rounded ends and small, semibold
 * green text centred inside.
 */
package melvetix.android.ui.botanic.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview(showBackground = true)
@Composable
fun BotanicTagPreview() {
  BotanicTag(text = "Tag")
}

/**
 * RoundedCornerShape(50) rounds each corner by 50 percent, so at the 24dp height each end becomes
 * a 12dp-radius semicircle whatever the width.
 */
@Composable
fun BotanicTag(
  text: String
) =
  Box(
    Modifier
      .height(24.dp)
      .clip(RoundedCornerShape(50))
      .background(Botanic.Color.melvetixWhite)
  ) {
    // The box sets no width, so its width is the text's width plus 12dp of padding on each side.
    BotanicText(
      modifier = Modifier
        .align(Alignment.Center)
        .padding(horizontal = 12.dp, vertical = 2.dp),
      color = Botanic.Color.green,
      text = text,
      fontWeight = FontWeight.SemiBold,
      fontSize = Botanic.FontSize.XSmall
    )
  }
