package melvetix.android.strains.review.compose.effects

import android.view.ViewGroup

import melvetix.android.strains.R
import melvetix.android.strains.review.common.ComposeReviewFormChangedEvent
import melvetix.android.strains.review.compose.common.MultiSelectVH

/**
 * Inflates its own medical-effects layout, while FlavorsVH passes no layout.
 */
class MedicalEffectsVH(parent: ViewGroup) : MultiSelectVH<MedicalEffectsVM>(parent, R.layout.viewholder_compose_review_medical_effects) {
  override fun onCreateOptionChangedEvent(
    viewModel: MedicalEffectsVM,
    option: String,
    isChecked: Boolean
  ): ComposeReviewFormChangedEvent.MultiSelectChangedEvent {
    // Toggling an option already in the list: added is false.
    return ComposeReviewFormChangedEvent.MedicalEffectChanged(viewModel, option, isChecked, tokenInputView.checkedTokens, added = false)
  }

  override fun onCreateOptionAddedEvent(viewModel: MedicalEffectsVM, option: String, isChecked: Boolean): ComposeReviewFormChangedEvent.MultiSelectChangedEvent {
    // Same event as a toggle, but added is true because the user entered this option.
    return ComposeReviewFormChangedEvent.MedicalEffectChanged(viewModel, option, isChecked, tokenInputView.checkedTokens, added = true)
  }
}
