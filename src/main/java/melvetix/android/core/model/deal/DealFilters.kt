/*
 * Holds deal search filters, each defaulting to null or an empty list; NONE is exactly those
 * defaults, and the three category names are fixed strings for categories.
 */
package melvetix.android.core.model.deal

data class DealFilters(
  val active: Boolean? = null,
  val categories: List<String> = emptyList(),
  val dispensaries: List<String> = emptyList(),
  val maxDistance: Long? = null
) {
  companion object {
    const val CATEGORY_IN_STORE_SPECIALS = "In-store specials"
    const val CATEGORY_ONLINE_DEALS = "Online deals"
    const val CATEGORY_MY_DEALS = "My deals"

    val NONE = DealFilters()
  }
}
