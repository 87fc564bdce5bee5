/*
 * Maps search result kinds to wire strings; STORE uses "dispensary". parse ignores case, and an
 * unmatched string gives null rather than OTHER.
 */
package melvetix.mobile.models

enum class SearchResultType(val value: String) {
  STORE("dispensary"),
  STRAIN("strain"),
  BRAND("brand"),
  PRODUCT("product"),
  ARTICLE("article"),
  MENU_ITEM_DISPENSARY("menuItemDispensary"),
  OTHER("other");

  companion object {
    fun parse(value: String): SearchResultType? {
      return values().find { it.value.equals(value, ignoreCase = true) }
    }
  }
}
