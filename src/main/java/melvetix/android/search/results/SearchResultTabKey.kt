/*
 * Keys for the search result tabs; tabItemForKey maps each one to its tab object.
 */
package melvetix.android.search.results

enum class SearchResultTabKey {
  ALL,
  DISPENSARIES,
  PRODUCTS,
  STRAINS,
  BRANDS,
  NEWS,
  UNKNOWN,
}
