/*
 * Bundles query, paging, filters, sort and location for a unified shop product request.
 */
package melvetix.mobile.networking.request.models.product

import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.Sort

/**
 * Only take, skip, sort and coordinate lack defaults.
 */
data class GetUnifiedShopProductsParams(
    val query: String = "",
    val take: Int,
    val skip: Int,
    val filters: List<ShoppablesFilter> = listOf(),
    val sort: Sort,
    val coordinate: Coordinate,
    val personalize: Boolean = true
)
