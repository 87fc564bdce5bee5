/*
 * Rows with the same category name count as the same item for list diffing, and that item is
 * rebound when its image or isSelected differs, as on a selection change.
 */
package melvetix.android.deals.v3.filter

import androidx.annotation.DrawableRes
import melvetix.android.core.ui.rv.MappingModel

data class CategoryFilterRVM(
  val category: String,
  @DrawableRes val imageResource: Int,
  val isSelected: Boolean
) : MappingModel<CategoryFilterRVM> {

  override fun areItemsTheSame(otherItem: CategoryFilterRVM): Boolean {
    return otherItem.category == category
  }

  override fun areContentsTheSame(otherItem: CategoryFilterRVM): Boolean {
    return otherItem.category == category &&
      otherItem.imageResource == imageResource &&
      otherItem.isSelected == isSelected
  }
}
