/*
 * Draws one offer as a clickable card with the offer's title indicator, an underlined prompt to
 * browse eligible items and, optionally, its fine print. Both the bottom sheet and the recycler
 * view holder use this composable.
 */
package melvetix.android.dispensary.menu.itemdetail.offers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import melvetix.android.core.ui.displaymodels.MenuDealDisplayModel
import melvetix.android.dispensary.R
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.deals.compose.OfferIndicator

@Composable
fun SingleOfferCard(
  offer: MenuDealDisplayModel,
  onClick: () -> Unit,
) {
  // The whole card takes onClick; the underlined prompt has no click handler of its own.
  OfferCard(onClick = onClick) {
    Column(
      verticalArrangement = Arrangement.spacedBy(8.dp),
      horizontalAlignment = Alignment.Start,
    ) {
      OfferIndicator(offer.title)

      BotanicText(
        text = stringResource(R.string.menu_item_offer_browse_eligible_items),
        fontSize = Botanic.FontSize.XSmall,
        textDecoration = TextDecoration.Underline,
      )

      // The fine print shows only when showFinePrint is true; finePrint itself is not checked
      // here.
      if (offer.showFinePrint) {
        BotanicText(
          text = offer.finePrint,
          color = Botanic.Color.grey,
          fontSize = Botanic.FontSize.XSmall,
        )
      }
    }
  }
}
