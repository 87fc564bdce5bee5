package melvetix.android.core.model.filter

/**
 * One selectable option as the menu's filter and sort options hand it on: the group it belongs to,
 * its label and the value sent for it.
 */
data class FilterOption(
  val groupKey: String,
  val label: String,
  val value: String,
  val badge: String?,
  val isEnabled: Boolean,
  val sortOrder: Int
)
