/*
 * Binds the consumption method single-choice row. The constructor hands the method option array
 * resource to the shared single-select holder. Each newly chosen option becomes a
 * ConsumptionMethodChanged event that carries this row's view model and the chosen string.
 */
package melvetix.android.strains.review.compose.consumptionmethod

import android.view.ViewGroup
import melvetix.android.strains.R
import melvetix.android.strains.review.common.ComposeReviewFormChangedEvent
import melvetix.android.strains.review.compose.common.SingleSelectVH

class ConsumptionMethodVH(parent: ViewGroup) : SingleSelectVH<ConsumptionMethodVM>(parent) {

    init {
        setOptions(R.array.compose_strain_review_consumption_methods)
    }

    override fun onCreateOptionChangedEvent(
        viewModel: ConsumptionMethodVM,
        newOption: String
    ): ComposeReviewFormChangedEvent.SingleSelectChangedEvent {
        return ComposeReviewFormChangedEvent.ConsumptionMethodChanged(viewModel, newOption)
    }
}
