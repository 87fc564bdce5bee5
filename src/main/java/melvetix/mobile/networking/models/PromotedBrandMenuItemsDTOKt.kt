/*
 * Maps the decoded brand and its items to PromotedBrandMenuItems, returning null for the whole
 * entry when it has no brand.
 */
package melvetix.mobile.networking.models

import melvetix.mobile.models.dispensary.PromotedBrandMenuItems
import melvetix.mobile.networking.models.menu.toMenuItem

fun PromotedBrandMenuItemsDTO.toPromotedBrandMenuItems(): PromotedBrandMenuItems? {
    val safeBrand = brand?.toBrand() ?: return null
    // A missing item list becomes an empty list, so the brand is the only required part.
    val safeMenuItems = menuItems?.map { it.toMenuItem() } ?: emptyList()

    return PromotedBrandMenuItems(
        brand = safeBrand,
        menuItems = safeMenuItems,
    )
}
