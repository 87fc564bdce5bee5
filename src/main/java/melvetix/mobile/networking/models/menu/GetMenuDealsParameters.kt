/*
 * Bundles a slug, optional filters whose fields are each nullable, and take/skip paging counts for
 * menu deals; nothing here checks their ranges.
 */
package melvetix.mobile.networking.models.menu

import melvetix.mobile.models.menu.MenuDealKind
import melvetix.mobile.models.menu.MenuType

data class GetMenuDealsParameters(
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
