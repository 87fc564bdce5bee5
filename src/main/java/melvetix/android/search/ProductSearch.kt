/*
 * Pairs a search query with the location it applies to.
 */
package melvetix.android.search

import melvetix.android.core.model.location.Location

data class ProductSearch(
    val query: String,
    val location: Location
)
