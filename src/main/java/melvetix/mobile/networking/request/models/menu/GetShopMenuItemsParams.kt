package melvetix.mobile.networking.request.models.menu

import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.menu.MenuBoost
import melvetix.mobile.models.ordering.OrderMethod

/**
 * Take and skip have no defaults, so every request must state its page window.
 */
data class GetShopMenuItemsParams(
    val orderMethod: OrderMethod,
    val query: String = "",
    val filters: List<Any> = emptyList(),
    val sorts: List<Any> = emptyList(),
    val take: Int,
    val skip: Int,
    val coordinate: Coordinate,
    val boost: MenuBoost? = null
)
