/*
 * Header state for the flavor section, showing the same title whether expanded or collapsed.
 */
package melvetix.android.strains.review.compose.flavor

import melvetix.android.strains.R
import melvetix.android.strains.review.compose.common.ExpandableSectionHeaderVM

class FlavorsHeaderVM(override val isExpanded: Boolean) : ExpandableSectionHeaderVM {
  override val collapsedTitleResId: Int = R.string.compose_strain_review_label_flavor
  override val expandedTitleResId: Int = collapsedTitleResId
}
