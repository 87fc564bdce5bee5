/*
 * Models a section header whose title and arrow icon both follow isExpanded: the expanded title
 * with the up arrow, or the collapsed title with the down arrow.
 */
package melvetix.android.strains.review.compose.common

import melvetix.android.strains.R

interface ExpandableSectionHeaderVM : SectionHeaderVM {
  val collapsedTitleResId: Int
  val expandedTitleResId: Int
  val isExpanded: Boolean

  override val titleResId: Int
    get() = if (isExpanded) expandedTitleResId else collapsedTitleResId

  val arrowDrawableRes: Int
    get() = if (isExpanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down_black_24dp

  override fun areItemsTheSame(otherItem: SectionHeaderVM) = otherItem is ExpandableSectionHeaderVM
  /**
   * The cast is unchecked, so call this only after areItemsTheSame returned true.
   */
  override fun areContentsTheSame(otherItem: SectionHeaderVM) = (otherItem as ExpandableSectionHeaderVM).isExpanded == isExpanded
}
