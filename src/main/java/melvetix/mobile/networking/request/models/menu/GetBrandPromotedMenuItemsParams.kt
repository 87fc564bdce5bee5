package melvetix.mobile.networking.request.models.menu

import melvetix.mobile.models.menu.MenuBoost
import melvetix.mobile.models.menu.MenuType

/**
 * Request parameters for fetching brand-promoted menu items
 */
data class GetBrandPromotedMenuItemsParams(
    val filters: List<MenuFilter>,
    val sorters: List<MenuSorter>,
    val query: String,
    val boost: MenuBoost?,
    val menuType: MenuType?
)
