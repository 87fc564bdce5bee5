/*
 * Pairs a saved deal with the view model that renders its card.
 */
package melvetix.android.account.saveddeals

import melvetix.android.ui.deals.compose.DealCardViewModel

data class SavedDealCard(
  val deal: SavedDeal,
  val viewModel: DealCardViewModel<*>
)
