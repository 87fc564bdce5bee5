/*
 * Shows the menu item's offers in a bottom sheet. The fragment's content is a Compose view that
 * renders OffersBottomSheet against the injected view model. The composable subscribes to the view
 * model's offers stream and sends each card tap back to selectOffer.
 */
package melvetix.android.dispensary.menu.itemdetail.offers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlin.collections.emptyList
import melvetix.android.dispensary.R
import melvetix.android.ui.botanic.BotanicBottomSheetDialogFragment
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.botanic.compose.setBotanicContent

/** The menu item's offers, as a bottom sheet over the menu item page; a tap opens the dispensary's menu for that offer. */
class OffersBottomSheetDialogFragment : BotanicBottomSheetDialogFragment() {

  /** Set by OffersBottomSheetDialogFragment__MemberInjector from the menu item page's scope. */
  lateinit var viewModel: OffersBottomSheetDialogViewModel

  /**
   * This reads viewModel, so injection must have run before the sheet builds its content, because
   * reading a lateinit property before it is set throws.
   */
  override fun getContentView(inflater: LayoutInflater, parent: ViewGroup?): View =
    ComposeView(requireContext()).apply { setBotanicContent { OffersBottomSheet(viewModel) } }
}

@Composable
fun OffersBottomSheet(model: OffersBottomSheetDialogViewModel) {
  // The list starts empty, so only the title shows until the stream first emits; the subscription
  // lasts while this composable stays in composition.
  val offers by model.offers.subscribeAsState(emptyList())
  Column(
    verticalArrangement = Arrangement.spacedBy(24.dp),
    horizontalAlignment = Alignment.Start,
  ) {
    BotanicText(
      text = stringResource(R.string.available_offers_title),
      fontSize = Botanic.FontSize.Large,
      fontWeight = FontWeight.W800,
    )
    Column(
      modifier = Modifier.fillMaxWidth(),
      verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
      // Each card passes its own menuDeal to selectOffer, which logs the tap and navigates to the
      // menu.
      offers.forEach { offer ->
        SingleOfferCard(offer, onClick = { model.selectOffer(offer.menuDeal) })
      }
    }
  }
}
