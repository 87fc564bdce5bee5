/*
 * Wraps a deal card view model as a list item; both identity and content checks compare only the
 * wrapped model's deal.
 */
package melvetix.android.deals.v3.carousel

import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.ui.deals.compose.DealCardViewModel

data class DealsCarouselCardViewRVM(
  val viewModel: DealCardViewModel<*>
) : MappingModel<DealsCarouselCardViewRVM> {
  override fun areItemsTheSame(otherItem: DealsCarouselCardViewRVM) =
      otherItem.viewModel.deal == viewModel.deal

  override fun areContentsTheSame(otherItem: DealsCarouselCardViewRVM) =
    otherItem.viewModel.deal == viewModel.deal
}
