/*
 * Renders a full-width offer card with an offer-count indicator at the start and an underlined
 * label pushed to the end, while the whole card, not just the label, takes clicks through
 * OfferCard.
 */
package melvetix.android.dispensary.menu.itemdetail.offers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

import melvetix.android.dispensary.R
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.deals.compose.OfferIndicator

@Composable
fun MultiOfferCard(offersCount: Int, onClick: () -> Unit) {
  OfferCard(onClick) {
    Row(
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top,
    ) {
      // offersCount fills the format argument of this string resource, so the wording itself lives
      // in resources.
      OfferIndicator(stringResource(R.string.menu_item_offers_available_count, offersCount))

      // The weighted spacer takes all leftover row width, so the label always sits at the end of
      // the row.
      Spacer(modifier = Modifier.weight(1f))

      BotanicText(
        text = stringResource(R.string.menu_item_offers_view_all),
        fontSize = Botanic.FontSize.XSmall,
        fontWeight = FontWeight.W600,
        textDecoration = TextDecoration.Underline,
      )
    }
  }
}
