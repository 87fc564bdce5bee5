package melvetix.android.search.results

/**
 * Fixed key for the products tab load, visible only in this file.
 */
private const val LOAD_KEY = "products-tab-load"
