package melvetix.android.core.network.model.menu

import melvetix.android.core.model.menu.filter.MenuFilterSortOption
import melvetix.android.core.model.menu.filter.impl.MenuSortOption
import melvetix.mobile.models.menu.MenuSort
import melvetix.mobile.models.menu.MenuSortOrder

/**
 * A missing label becomes an empty name, and a missing sortOrder becomes 0. Returns null when
 * value doesn't parse, so callers can drop unrecognised sort options.
 */
fun MenuSortOptionDTO.toMenuFilterSortOption(groupKey: String): MenuFilterSortOption<MenuSortOrder>? {
  return MenuSortOption(
    groupKey = groupKey,
    label = label.orEmpty(),
    value = MenuSortOrder.parse(value.orEmpty()) ?: return null,
    sortOrder = sortOrder ?: 0
  )
}

/**
 * Returns null when value doesn't parse, so callers can drop unrecognised sort options.
 */
fun MenuSortOptionDTO.toMenuSort(groupKey: String): MenuSort? {
  val sortOrder = MenuSortOrder.parse(value.orEmpty()) ?: return null
  return MenuSort(
    label = label.orEmpty(),
    key = groupKey,
    value = sortOrder
  )
}
