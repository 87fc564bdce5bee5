/*
 * Binds the flavor picker through the shared multi-select view holder, turning each toggle into a
 * flavor-changed event that carries the current checked tokens.
 */
package melvetix.android.strains.review.compose.flavor

import android.view.ViewGroup

import melvetix.android.strains.review.common.ComposeReviewFormChangedEvent
import melvetix.android.strains.review.compose.common.MultiSelectVH

class FlavorsVH(parent: ViewGroup) : MultiSelectVH<FlavorsVM>(parent) {
  override fun onCreateOptionChangedEvent(
    viewModel: FlavorsVM,
    option: String,
    isChecked: Boolean
  ): ComposeReviewFormChangedEvent.MultiSelectChangedEvent {
    return ComposeReviewFormChangedEvent.FlavorChanged(viewModel, option, isChecked, tokenInputView.checkedTokens)
  }

  /**
   * Returns null for added options, unlike the medical-effect holder, so no added-option event is
   * produced here.
   */
  override fun onCreateOptionAddedEvent(viewModel: FlavorsVM, option: String, isChecked: Boolean): ComposeReviewFormChangedEvent.MultiSelectChangedEvent? = null
}
