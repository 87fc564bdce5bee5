/*
 * Draws a deal badge: a small white-tinted deals icon on a rounded deal-colored tile, beside one
 * line of bold small text and an optional second line in muted gray. The composable holds no
 * state, so the caller supplies both strings and the primary text color.
 */
package melvetix.android.ui.deals.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicRoundedCornerShape
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.deals.R

@Composable
fun OfferIndicator(
  text: String,
  secondaryText: String = "",
  textColor: Color = Botanic.Color.deal
) {
  // The icon tile and the text column are centered on each other vertically, with 8dp between
  // them.
  Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
    Box(
        modifier =
            Modifier.background(Botanic.Color.deal, BotanicRoundedCornerShape).padding(2.dp)) {
          Image(
              painter = painterResource(id = R.drawable.ic_deals_24dp),
              contentDescription = null,
              modifier = Modifier.size(16.dp).align(Alignment.Center),
              colorFilter = ColorFilter.tint(Color.White))
        }

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
      BotanicText(
          text = text,
          color = textColor,
          fontSize = Botanic.FontSize.XSmall,
          fontWeight = FontWeight.W600)

      // A blank secondaryText, including the empty default or whitespace only, emits no second
      // text, so no empty line takes up space.
      if (secondaryText.isNotBlank()) {
        BotanicText(
            text = secondaryText, color = Botanic.Color.charcoal60,
 fontSize = Botanic.FontSize.XSmall)
      }
    }
  }
}

@Preview
@Composable
fun OfferIndicatorPreview() {
  // Preview with both lines set, to check wrapping of a long primary line.
  OfferIndicator(
      text = "SUMMER SALE! Get 20% off entire order when you spend $60 or more*",
      secondaryText = "*20% off $60 or more")
}
