/*
 * Holds list-row state for a filter with children, deriving the title from the filter and the
 * indicator rotation from the expanded flag (180 when expanded, else 0).
 */
package melvetix.android.core.ui.bottomsheetfilter

import melvetix.android.core.model.Filter
import melvetix.android.core.ui.rv.MappingModel

/** A model for a [Filter] that has children [Filter.children]. */
data class BottomSheetFilterGroupVM(
    val filter: Filter,
    val isExpanded: Boolean,
    val subtitle: String? = null,
    val shouldShowIndicator: Boolean = false
) : MappingModel<BottomSheetFilterGroupVM> {

  val title = filter.title

  val indicatorRotation
    get() = if (isExpanded) 180f else 0f

  val showSubtitle
    get() = subtitle != null && subtitle.isNotEmpty()

  override fun areItemsTheSame(otherItem: BottomSheetFilterGroupVM): Boolean {
    return title == otherItem.title
  }

  override fun areContentsTheSame(otherItem: BottomSheetFilterGroupVM): Boolean {
    // Rotation stands in for isExpanded here, so expanding or collapsing counts as a content
    // change; shouldShowIndicator is not compared.
    return title == otherItem.title &&
        subtitle == otherItem.subtitle &&
        indicatorRotation == otherItem.indicatorRotation
  }
}
