/*
 * Binds the consumption form single-choice row. The constructor hands the form option array
 * resource to the shared single-select holder. Each newly chosen option becomes a
 * ConsumptionFormChanged event that carries this row's view model and the chosen string.
 */
package melvetix.android.strains.review.compose.consumptionform

import android.view.ViewGroup
import melvetix.android.strains.R
import melvetix.android.strains.review.common.ComposeReviewFormChangedEvent
import melvetix.android.strains.review.compose.common.SingleSelectVH

class ConsumptionFormVH(parent: ViewGroup) : SingleSelectVH<ConsumptionFormVM>(parent) {

    init {
        setOptions(R.array.compose_strain_review_forms)
    }

    override fun onCreateOptionChangedEvent(
        viewModel: ConsumptionFormVM,
        newOption: String
    ): ComposeReviewFormChangedEvent.SingleSelectChangedEvent {
        return ComposeReviewFormChangedEvent.ConsumptionFormChanged(viewModel, newOption)
    }
}
