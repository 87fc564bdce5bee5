package melvetix.mobile.networking.request.models.menu

import melvetix.mobile.models.menu.MenuBoost
import melvetix.mobile.models.menu.MenuType

/**
 * Request parameters for fetching a menu
 */
data class GetMenuParams(
    val filters: List<MenuFilter> = listOf(),
    val sorters: List<MenuSorter> = listOf(),
    val query: String = "",
    val take: Int,
    val skip: Int,
    val boost: MenuBoost? = null,
    val menuType: MenuType? = null,
    val personalize: Boolean = true
)
