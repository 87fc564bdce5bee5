/*
 * Builds the sort options to offer from server sort groups, restricted to an allow-list of keys.
 */
package melvetix.mobile.networking.models.menu

import melvetix.mobile.models.menu.MenuSort

object MenuSortFactory {

    val allowedSorts = listOf(
        "price",
        "menu_item_name",
        "cbd_content",
        "thc_content",
        "unit",
        "deal.sort_order"
    )

    /**
     * Groups are flattened in sortOrder order first, and the filter keeps that order.
     */
    fun buildOptionsV2(dtos: List<MenuSortGroupDTO>): List<MenuSort> =
        dtos
            .toMenuSorts()
            .filter { it.key in allowedSorts }
}
