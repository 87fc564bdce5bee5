/*
 * Describes one selectable filter or sort value that converts to a FilterOption, and reduces it to
 * an analytics map holding only group key and label.
 */
package melvetix.android.core.model.menu.filter

import melvetix.android.core.model.filter.FilterOption

interface MenuFilterSortOption<T> {
  val label: String
  val value: T
  val groupKey: String
  val badge: String?
  val isEnabled: Boolean
  val sortOrder: Int

  fun toFilterOption(): FilterOption
}

fun MenuFilterSortOption<*>.toAnalyticsData(): Map<String, Any> = mutableMapOf<String, Any>().apply {
  put("group_key", groupKey)
  put("label", label)
}
