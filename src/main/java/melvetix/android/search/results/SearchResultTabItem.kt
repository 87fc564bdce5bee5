/*
 * Maps each tab key to one singleton tab object holding a string resource id, and turns that id
 * into display text through a ResourceProvider. Callers go from key to object with tabItemForKey,
 * then call getNameString for the label. The when has no else branch, so adding a key won't
 * compile until it gets a branch.
 */
package melvetix.android.search.results

import melvetix.android.core.ResourceProvider
import melvetix.android.search.R

/**
 * name is a string resource id, not the text itself; getNameString resolves it.
 */
sealed class SearchResultTabItem(
  val key: SearchResultTabKey,
  val name: Int,
) {
  object All : SearchResultTabItem(
    key = SearchResultTabKey.ALL,
    name = R.string.global_search_tab_item_label_all
  )

  object Strains : SearchResultTabItem(
    key = SearchResultTabKey.STRAINS,
    name = R.string.global_search_tab_item_label_strains
  )

  object Dispensaries : SearchResultTabItem(
    key = SearchResultTabKey.DISPENSARIES,
    name = R.string.global_search_tab_item_label_dispensaries
  )

  object News : SearchResultTabItem(
    key = SearchResultTabKey.NEWS,
    name = R.string.global_search_tab_item_label_news
  )

  object Products : SearchResultTabItem(
    key = SearchResultTabKey.PRODUCTS,
    name = R.string.global_search_tab_item_label_products
  )

  object Brands : SearchResultTabItem(
    key = SearchResultTabKey.BRANDS,
    name = R.string.global_search_tab_item_label_brands
  )

  // Placeholder tab without a label resource.
  object Unknown : SearchResultTabItem(
    key = SearchResultTabKey.UNKNOWN,
    name = 0
  )

  /**
   * Looks the text up on each call through the given provider; the object stores no text.
   */
  fun getNameString(resourceProvider: ResourceProvider): String {
    return resourceProvider.getString(name)
  }

  companion object {
    /**
     * Gives back the same object for a given key on every call; for example, STRAINS always yields
     * Strains.
     */
    fun tabItemForKey(key: SearchResultTabKey): SearchResultTabItem {
      return when (key) {
        SearchResultTabKey.ALL -> All
        SearchResultTabKey.STRAINS -> Strains
        SearchResultTabKey.DISPENSARIES -> Dispensaries
        SearchResultTabKey.NEWS -> News
        SearchResultTabKey.PRODUCTS -> Products
        SearchResultTabKey.BRANDS -> Brands
        SearchResultTabKey.UNKNOWN -> Unknown
      }
    }
  }
}
