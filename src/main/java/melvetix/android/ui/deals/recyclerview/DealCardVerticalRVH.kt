/*
 * Binds a deal card model into a vertical card layout in a list, much like the horizontal holder.
 * The difference is that clicks go through the card's click-listener state, which holds a lambda,
 * instead of a view listener. The model state is set on attach, and disposables are cleared on
 * detach.
 */
package melvetix.android.ui.deals.recyclerview

import android.view.ViewGroup
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.ui.deals.R
import melvetix.android.ui.deals.databinding.DealCardVerticalViewholderBinding

class DealCardVerticalRVH(parent: ViewGroup) : MappingViewHolder<DealCardViewV2RVM>(
    parent,
    R.layout.deal_card_vertical_viewholder,
) {

    private val viewBinding = DealCardVerticalViewholderBinding.bind(itemView)

    override fun bind(viewModel: DealCardViewV2RVM, events: PublishSubject<Any>) {
        if (viewModel.clickEvent != null) {
            viewBinding.dealCardView.cardClickListenerState.value = {
                events.onNext(viewModel.clickEvent)
            }
        } else {
            // An empty lambda replaces the previous item's handler, so a reused row with no click
            // event does nothing when tapped.
            viewBinding.dealCardView.cardClickListenerState.value = {}
        }
    }

    override fun onAttachedToWindow(viewModel: DealCardViewV2RVM, position: Int) {
        super.onAttachedToWindow(viewModel, position)
        viewBinding.dealCardView.viewModelState.value = viewModel.viewModel
    }

    override fun onDetachedFromWindow() {
        disposables.clear()
        super.onDetachedFromWindow()
    }
}
