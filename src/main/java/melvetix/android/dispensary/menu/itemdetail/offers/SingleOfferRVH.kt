/*
 * Shows one offer card in a recycler row by setting Compose content on the row layout's compose
 * view, and reports taps as events instead of navigating directly.
 */
package melvetix.android.dispensary.menu.itemdetail.offers

import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.dispensary.R
import melvetix.android.dispensary.databinding.MenuItemOffersViewHolderBinding
import melvetix.android.dispensary.menu.itemdetail.MenuItemDetailEvent

class SingleOfferRVH(parent: ViewGroup) :
  MappingViewHolder<SingleOfferRVM>(parent, R.layout.menu_item_offers_view_holder) {

  private val viewBinding = MenuItemOffersViewHolderBinding.bind(itemView)

  override fun bind(viewModel: SingleOfferRVM, events: PublishSubject<Any>) {
    // Each bind replaces the earlier content, so a recycled row shows the new model's offer.
    viewBinding.composeView.setContent {
      MaterialTheme {
        // A tap emits an OfferClickEvent carrying the deal on the shared events subject.
        SingleOfferCard(
          offer = viewModel.displayModel,
          onClick = {
            events.onNext(MenuItemDetailEvent.OfferClickEvent(viewModel.displayModel.menuDeal))
          },
        )
      }
    }
  }
}
