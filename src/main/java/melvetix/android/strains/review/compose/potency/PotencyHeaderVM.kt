/*
 * Potency section header that uses one title resource for both expanded and collapsed states; only
 * the expanded flag differs between instances.
 */
package melvetix.android.strains.review.compose.potency

import melvetix.android.strains.R
import melvetix.android.strains.review.compose.common.ExpandableSectionHeaderVM
import melvetix.android.strains.review.compose.common.SectionHeaderVM

class PotencyHeaderVM(override val isExpanded: Boolean) : ExpandableSectionHeaderVM {
  override val collapsedTitleResId = R.string.compose_strain_review_label_potency
  override val expandedTitleResId = collapsedTitleResId
}
