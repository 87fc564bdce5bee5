/*
 * Chip for a whole filter group; its id and label are copied from the group at construction.
 */
package melvetix.android.filter

import melvetix.mobile.models.FilterGroup

class FilterGroupChipViewModel(
  val filterGroup: FilterGroup
) : FilterChipViewModel {
  override val id = filterGroup.id

  override val label: String = filterGroup.title
}
