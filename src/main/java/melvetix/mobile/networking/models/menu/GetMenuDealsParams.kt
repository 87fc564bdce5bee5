/*
 * Arguments for requesting menu deals by slug, with take/skip paging and optional filters by deal
 * kind, active flag and menu type.
 */
package melvetix.mobile.networking.models.menu

import melvetix.mobile.models.menu.MenuDealKind
import melvetix.mobile.models.menu.MenuType

data class GetMenuDealsParams(
    val slug: String,
    val filters: Filters?,
    val take: Int,
    val skip: Int,
) {
    data class Filters(
        val kind: MenuDealKind?,
        val active: Boolean?,
        val menuType: MenuType?,
    )
}
