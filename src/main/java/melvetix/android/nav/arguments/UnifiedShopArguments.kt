/*
 * Carries the unified shop screen's starting search, fulfillment methods, filters and sort through
 * a Bundle. writeTo stores each value under its own key, and create rebuilds an instance from the
 * same keys, so both sides must keep using the constants below.
 */
package melvetix.android.nav.arguments

import android.os.Bundle
import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.Sort
import melvetix.mobile.models.product.ProductFulfillmentMethod

private const val EXTRA_FULFILLMENT_METHODS = "fulfillment_methods"

private const val EXTRA_FILTERS = "filters"

private const val EXTRA_SORT = "sort"

private const val EXTRA_SEARCH_QUERY = "search_query"

/**
 * Arguments for the unified shop screen, stored in a bundle.
 */
data class UnifiedShopArguments(
    val searchQuery: String = "",
    val fulfillmentMethods: List<ProductFulfillmentMethod> = emptyList(),
    val initialFilters: Set<FilterOption> = emptySet(),
    val initialSort: Sort? = null,
) {
    /**
     * Write these arguments to a bundle.
     */
    fun writeTo(bundle: Bundle) {
        // Always written, even when empty; create maps a missing string back to the empty default.
        bundle.putString(EXTRA_SEARCH_QUERY, searchQuery)
        bundle.putFulfillmentMethods(EXTRA_FULFILLMENT_METHODS, fulfillmentMethods)
        // An empty filter set is not written at all; create turns whatever getFilters returns into
        // a set, so duplicate filters collapse.
        if (initialFilters.isNotEmpty()) {
            bundle.putFilters(EXTRA_FILTERS, initialFilters)
        }
        // When no sort is chosen, the key is left absent rather than stored.
        initialSort?.let { bundle.putSort(EXTRA_SORT, it) }
    }

    companion object {
        /**
         * Create arguments from a bundle.
         */
        fun create(bundle: Bundle): UnifiedShopArguments {
            return UnifiedShopArguments(
                searchQuery = bundle.getString(EXTRA_SEARCH_QUERY) ?: "",
                fulfillmentMethods = bundle.getFulfillmentMethods(EXTRA_FULFILLMENT_METHODS),
                initialFilters = bundle.getFilters(EXTRA_FILTERS).toSet(),
                initialSort = bundle.getSort(EXTRA_SORT),
            )
        }
    }
}
