package melvetix.android.core.model.menu.filter

/**
 * The star projection lets a group of any value type report its label.
 */
fun MenuFilterSortGroup<*>.toAnalyticsData(): Map<String, Any?> = mapOf(
  "group" to label
)
