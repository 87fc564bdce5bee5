package melvetix.android.core.model.menu.filter

/**
 * Sort orders.
 *
 * [NONE] has an empty [value].
 */
enum class MenuSortOrder(
  val value: String,
) {
  /**
   * Each value is the lowercase text form of its order.
   */
  ASC("asc"),
  DESC("desc"),
  NONE("")
}
