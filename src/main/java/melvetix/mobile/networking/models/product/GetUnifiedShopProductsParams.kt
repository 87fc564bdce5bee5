/*
 * Bundles paging parameters: take, skip, sort and coordinate are required, while query defaults to
 * empty, filters to none and personalize to true.
 */
package melvetix.mobile.networking.models.product

import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.Sort

data class GetUnifiedShopProductsParams(
    val query: String = "",
    val take: Int,
    val skip: Int,
    val filters: List<FilterOption> = listOf(),
    val sort: Sort,
    val coordinate: Coordinate,
    val personalize: Boolean = true
)
