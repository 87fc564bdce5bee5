/*
 * Arguments for a menu query: filters, sorts, search text, take/skip paging, an optional boost and
 * menu type, and a personalize flag. Only take and skip lack defaults, so callers must always
 * supply them.
 */
package melvetix.mobile.networking.models.menu

import melvetix.mobile.models.menu.MenuBoost
import melvetix.mobile.models.menu.MenuFilterOption
import melvetix.mobile.models.menu.MenuSort
import melvetix.mobile.models.menu.MenuType

data class GetMenuParams(
    val filters: List<MenuFilterOption> = emptyList(),
    val sorters: List<MenuSort> = emptyList(),
    val query: String = "",
    val take: Int,
    val skip: Int,
    val boost: MenuBoost? = null,
    val menuType: MenuType? = null,
    val personalize: Boolean = true,
)
