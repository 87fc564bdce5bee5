/*
 * Draws a small rounded pill in the deal colour that shows white, semi-bold, extra-small discount
 * text.
 */
package melvetix.android.ui.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicRoundedCornerShape
import melvetix.android.ui.botanic.compose.BotanicText

/**
 * Clipping comes before the background, so the fill follows the rounded shape. The pill is at
 * least 24dp tall and grows with its text.
 */
@Composable
fun DiscountIndicator(
  discountText: String
) = Box(
  modifier = Modifier
    .clip(BotanicRoundedCornerShape)
    .background(Botanic.Color.deal)
    .defaultMinSize(minHeight = 24.dp)
) {
  // There is 8dp of side padding and 1dp of bottom padding, so the text sits slightly above the
  // pill's centre.
  BotanicText(
    modifier = Modifier
      .align(Alignment.Center)
      .padding(start = 8.dp, end = 8.dp, bottom = 1.dp),
    text = discountText,
    fontWeight = FontWeight.W600,
    color = Color.White,
    fontSize = Botanic.FontSize.XSmall
  )
}
