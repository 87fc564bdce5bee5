/*
 * Converts the promoted-brand DTO into its domain model; a missing brand makes the whole result
 * null, while missing menu items become an empty list.
 */
package melvetix.mobile.networking.models.menu

import melvetix.mobile.models.dispensary.PromotedBrandMenuItems
import melvetix.mobile.networking.models.common.toBrand

internal fun PromotedBrandMenuItemsDTO.toPromotedBrandMenuItems(): PromotedBrandMenuItems? {
    val brand = this.brand?.toBrand() ?: return null
    val menuItems = this.menuItems?.map { it.toMenuItem() } ?: emptyList()
    return PromotedBrandMenuItems(brand = brand, menuItems = menuItems)
}
