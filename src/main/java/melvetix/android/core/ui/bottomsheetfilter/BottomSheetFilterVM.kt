/*
 * Wraps one Filter as a row model that carries its parent, icon, checkbox drawable, selection flag
 * and indentation resource.
 */
package melvetix.android.core.ui.bottomsheetfilter

import melvetix.android.core.model.Filter
import melvetix.android.core.ui.R
import melvetix.android.core.ui.rv.MappingModel

data class BottomSheetFilterVM(
  val parent: Filter? = null,
  val filter: Filter,
  val iconResId: Int = 0,
  val buttonIndicatorResId: Int = R.drawable.naked_checkbox,
  val isSelected: Boolean,
  val indentDimenId: Int = R.dimen.bottom_sheet_filter_indentation,
  val isSpecial: Boolean = false
) : MappingModel<BottomSheetFilterVM> {

  val title = filter.title
  val isSingleSelect = filter.isSingleSelect
  val isMultiSelect = filter.isMultiSelect

  /**
   * Rows match by title alone, so two filters that share a title count as one item.
   */
  override fun areItemsTheSame(otherItem: BottomSheetFilterVM): Boolean {
    return title == otherItem.title
  }

  /**
   * Data class equality compares every constructor value, including isSelected.
   */
  override fun areContentsTheSame(otherItem: BottomSheetFilterVM): Boolean {
    return this == otherItem
  }

}
