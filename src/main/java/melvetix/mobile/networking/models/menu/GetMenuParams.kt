package melvetix.mobile.networking.models.menu

import melvetix.mobile.models.menu.MenuBoost
import melvetix.mobile.models.menu.MenuType

/**
 * Only take and skip have no defaults, so every caller must supply them. personalize defaults to
 * true.
 */
internal data class GetMenuParams(
    val filters: List<Any> = emptyList(),
    val sorters: List<Any> = emptyList(),
    val query: String = "",
    val take: Int,
    val skip: Int,
    val boost: MenuBoost? = null,
    val menuType: MenuType? = null,
    val personalize: Boolean = true,
)
