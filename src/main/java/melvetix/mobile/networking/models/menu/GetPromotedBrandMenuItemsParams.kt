package melvetix.mobile.networking.models.menu

import melvetix.mobile.models.menu.MenuBoost
import melvetix.mobile.models.menu.MenuType

/**
 * Unlike GetMenuParams, every field here is required and there is no take or skip.
 */
internal data class GetPromotedBrandMenuItemsParams(
    val filters: List<Any>,
    val sorters: List<Any>,
    val query: String,
    val boost: MenuBoost?,
    val menuType: MenuType?,
)
