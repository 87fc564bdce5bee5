/*
 * Binds a vertical deal card in the dispensary deals tab, hides its favorite, availability and
 * location parts, and forwards card clicks to the shared event stream. Clicks are wired in bind,
 * but the card's display model is set only once the holder is attached to the window.
 */
package melvetix.android.dispensary.deal

import android.view.ViewGroup
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.ui.deals.R
import melvetix.android.ui.deals.compose.DealCardFeature
import melvetix.android.ui.deals.databinding.DealCardVerticalViewholderBinding
import melvetix.android.ui.deals.recyclerview.DealCardViewV2RVM

internal class DispensaryDealsTabDealCardRVH(
    parent: ViewGroup
) : MappingViewHolder<DealCardViewV2RVM>(parent, R.layout.deal_card_vertical_viewholder) {

    private val viewBinding: DealCardVerticalViewholderBinding = DealCardVerticalViewholderBinding.bind(itemView)

    override fun bind(viewModel: DealCardViewV2RVM, events: PublishSubject<Any>) {
        viewBinding.dealCardView.disabledFeaturesState.value = listOf(
            DealCardFeature.Favorite,
            DealCardFeature.Availability,
            DealCardFeature.Location
        )

        // When there is no click event, the click listener does nothing.
        viewModel.clickEvent?.let {
            // A tap publishes the model's click event to the events subject given to bind.
            viewBinding.dealCardView.cardClickListenerState.value = {
                events.onNext(it)
            }
        } ?: run {
            // Holders are reused, so resetting to a no-op keeps a recycled card from firing the
            // previous deal's click.
            viewBinding.dealCardView.cardClickListenerState.value = {}
        }
    }

    override fun onAttachedToWindow(viewModel: DealCardViewV2RVM, position: Int) {
        super.onAttachedToWindow(viewModel, position)
        viewBinding.dealCardView.viewModelState.value = viewModel.viewModel
    }

    override fun onDetachedFromWindow() {
        // The holder's disposables are cleared before the base detach runs.
        disposables.clear()
        super.onDetachedFromWindow()
    }
}
