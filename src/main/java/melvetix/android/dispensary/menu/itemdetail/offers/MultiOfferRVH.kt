/*
 * A recycler view holder that hosts a Compose view and fills it with MultiOfferCard for a
 * MultiOfferRVM, sending card clicks as ViewAllOffersClickEvent on the shared events subject.
 */
package melvetix.android.dispensary.menu.itemdetail.offers

import android.view.ViewGroup

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.remember

import io.reactivex.subjects.PublishSubject

import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.dispensary.R
import melvetix.android.dispensary.databinding.MenuItemOffersViewHolderBinding
import melvetix.android.dispensary.menu.itemdetail.MenuItemDetailEvent

class MultiOfferRVH(parent: ViewGroup) :
  MappingViewHolder<MultiOfferRVM>(parent, R.layout.menu_item_offers_view_holder) {

  private val viewBinding = MenuItemOffersViewHolderBinding.bind(itemView)

  override fun bind(viewModel: MultiOfferRVM, events: PublishSubject<Any>) {

    // Each bind calls setContent again, so the old composition is replaced and a recycled holder
    // shows the new model's count.
    viewBinding.composeView.setContent {
      MaterialTheme {
        MultiOfferCard(
          offersCount = viewModel.offersCount,
          onClick = remember(events) {
            { events.onNext(MenuItemDetailEvent.ViewAllOffersClickEvent) }
          }
        )
      }
    }
  }

}
