/*
 * Shows one deal card in the carousel. It sends taps as DealTap events and keeps the card bound to
 * its data only while attached. bind sets the click listener. onAttachedToWindow subscribes the
 * card through bindTo and stores that subscription. onDetachedFromWindow disposes it, so a
 * recycled holder keeps no old subscription.
 */
package melvetix.android.deals.v3.carousel

import android.view.ViewGroup

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject

import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.deals.R
import melvetix.android.deals.databinding.ViewholderDealCarouselCardViewBinding
import melvetix.android.deals.v3.DealsScreenEvent

class DealsCarouselCardViewRVH(parent: ViewGroup) :
  MappingViewHolder<DealsCarouselCardViewRVM>(parent, R.layout.viewholder_deal_carousel_card_view) {

  private val viewBinding = ViewholderDealCarouselCardViewBinding.bind(itemView)

  override fun onDetachedFromWindow() {
    // clear disposes the stored subscriptions but keeps the container usable for the next attach.
    disposables.clear()
    super.onDetachedFromWindow()
  }

  override fun bind(
    viewModel: DealsCarouselCardViewRVM,
    events: PublishSubject<Any>
  ) {
    viewBinding.dealCardView.setOnClickListener {
      events.onNext(DealsScreenEvent.DealTap(viewModel.viewModel))
    }
  }

  override fun onAttachedToWindow(
    viewModel: DealsCarouselCardViewRVM,
    position: Int
  ) {
    super.onAttachedToWindow(viewModel, position)
    // The bindTo result is kept so the detach step can dispose it.
    disposables += viewBinding.dealCardView.bindTo(viewModel.viewModel)
  }
}
