/*
 * Renders the sponsored variant of the dispensary card by passing extra content into the shared
 * card composable. That content is an optional featured-offer indicator under a divider and an
 * optional full-width order button. The card and the button both call the same onClick.
 */
package melvetix.android.ui.dispensary

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicButton
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.deals.compose.OfferIndicator
import melvetix.android.ui.dispensary.card.DispensaryCardViewModel

@Composable
fun SponsoredComposeDispensaryCardView(modifier: Modifier = Modifier, model: DispensaryCardViewModel, onClick: () -> Unit) {
  // An empty title hides both the divider and the offer indicator.
  val offerTitle = model.featuredDealTitle

  ComposeDispensaryCardView(modifier, model, ComposeDispensaryCardStyle.SPONSORED, onClick) {
    if (offerTitle.isNotEmpty()) {
      Divider(modifier = Modifier.Companion.padding(bottom = 8.dp))
      OfferIndicator(offerTitle, textColor = Botanic.Color.textColor)
    }

    // The button text is read here and again inside the button. An empty string leaves the button
    // out entirely.
    if (model.getOrderButtonText().isNotEmpty()) {
      BotanicButton(
        Modifier.Companion.fillMaxWidth().padding(top = 8.dp),
        content = {
          BotanicText(
            text = model.getOrderButtonText(),
            fontWeight = FontWeight.W600,
            fontSize = Botanic.FontSize.XSmall
          )
        },
        onClick = onClick
      )
    }
  }
}
