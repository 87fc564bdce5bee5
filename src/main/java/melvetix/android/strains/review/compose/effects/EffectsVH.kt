/*
 * Binds the effects multi-select row and adds an error message to the shared multi-select
 * behaviour. Before delegating to the base bind, it shows or hides the error text according to the
 * view model's showError flag. Both event factories build an EffectChanged event that also carries
 * the tokens checked in tokenInputView when the event is created. The two factories differ only in
 * the final flag.
 */
package melvetix.android.strains.review.compose.effects

import android.view.ViewGroup
import android.widget.TextView
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.ext.setVisible
import melvetix.android.strains.R
import melvetix.android.strains.review.common.ComposeReviewFormChangedEvent
import melvetix.android.strains.review.compose.common.MultiSelectVH

class EffectsVH(parent: ViewGroup) : MultiSelectVH<EffectsVM>(parent, R.layout.viewholder_compose_review_effects) {

    private val errorMessage: TextView by bind(R.id.error_message)

    override fun bind(viewModel: EffectsVM, events: PublishSubject<Any>) {
        errorMessage.setVisible(viewModel.showError)
        super.bind(viewModel, events)
    }

    override fun onCreateOptionChangedEvent(
        viewModel: EffectsVM,
        option: String,
        isChecked: Boolean
    ): ComposeReviewFormChangedEvent.MultiSelectChangedEvent {
        return ComposeReviewFormChangedEvent.EffectChanged(viewModel, option, isChecked, tokenInputView.checkedTokens, false)
    }

    override fun onCreateOptionAddedEvent(
        viewModel: EffectsVM,
        option: String,
        isChecked: Boolean
    ): ComposeReviewFormChangedEvent.MultiSelectChangedEvent {
        // Here the final flag is true, while the plain option-changed factory passes false.
        return ComposeReviewFormChangedEvent.EffectChanged(viewModel, option, isChecked, tokenInputView.checkedTokens, true)
    }
}
