/*
 * Groups the inputs for one request for a shop's menu items into a single data class whose
 * properties are all read-only.
 */
package melvetix.mobile.networking.request.models.menu

import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.menu.MenuBoost
import melvetix.mobile.models.menu.MenuFilterOption
import melvetix.mobile.models.menu.MenuSort
import melvetix.mobile.models.ordering.OrderMethod

/**
 * Callers must pass orderMethod, take, skip and coordinate; query, filters, sorts and boost have
 * defaults and can be left out.
 */
data class GetShopMenuItemsParams(
    val orderMethod: OrderMethod,
    val query: String = "",
    val filters: List<MenuFilterOption> = emptyList(),
    val sorts: List<MenuSort> = emptyList(),
    val take: Int,
    val skip: Int,
    val coordinate: Coordinate,
    val boost: MenuBoost? = null
)
