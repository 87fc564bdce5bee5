/*
 * Arguments for fetching promoted brand menu items: filters, sorts, query, and an optional boost
 * and menu type. Unlike GetMenuParams, it has no paging fields and no defaults.
 */
package melvetix.mobile.networking.models.menu

import melvetix.mobile.models.menu.MenuBoost
import melvetix.mobile.models.menu.MenuFilterOption
import melvetix.mobile.models.menu.MenuSort
import melvetix.mobile.models.menu.MenuType

data class GetPromotedBrandMenuItemsParams(
    val filters: List<MenuFilterOption>,
    val sorters: List<MenuSort>,
    val query: String,
    val boost: MenuBoost?,
    val menuType: MenuType?,
)
