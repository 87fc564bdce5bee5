/*
 * Binds a deal card model into a horizontal card layout inside a list. The click is wired to the
 * shared events subject in bind, while the card's model state is pushed only when the row attaches
 * to the window. Detaching clears the inherited disposables before the base detach runs.
 */
package melvetix.android.ui.deals.recyclerview

import android.view.ViewGroup
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.ui.deals.R
import melvetix.android.ui.deals.databinding.DealCardHorizontalViewholderBinding

class DealCardHorizontalRVH(parent: ViewGroup) : MappingViewHolder<DealCardViewV2RVM>(
    parent,
    R.layout.deal_card_horizontal_viewholder,
) {

    private val viewBinding = DealCardHorizontalViewholderBinding.bind(itemView)

    override fun bind(viewModel: DealCardViewV2RVM, events: PublishSubject<Any>) {
        if (viewModel.clickEvent != null) {
            viewBinding.dealCardView.setOnClickListener { events.onNext(viewModel.clickEvent) }
        } else {
            // Removing the listener stops a recycled row from emitting the previous item's click
            // event when the new item has none.
            viewBinding.dealCardView.setOnClickListener(null)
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
