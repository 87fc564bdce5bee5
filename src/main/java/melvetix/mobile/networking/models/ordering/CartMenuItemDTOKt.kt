/*
 * Converts a cart item DTO into a MenuItem, filling each missing field with zero, false, an empty
 * string or an empty list, and converting each variant with toMenuItemVariant.
 */
package melvetix.mobile.networking.models.ordering

import melvetix.mobile.models.brand.Brand
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.menu.MenuItem
import melvetix.mobile.models.menu.ProductType

internal fun CartMenuItemDTO.toMenuItem(): MenuItem {
    return MenuItem(
        brand = Brand(
            id = this.brandId?.toLong() ?: 0,
            name = this.brandName ?: ""
        ),
        cbdContent = this.cbdContent ?: 0.0,
        cbdUnit = this.cbdUnit ?: "",
        dispensary = Dispensary(
            id = this.dispensaryId ?: 0
        ),
        description = this.description ?: "",
        imageUrl = this.imageUrl ?: "",
        isStaffPick = this.isStaffPick ?: false,
        name = this.name ?: "",
        id = this.id ?: 0,
        productCategory = ProductType.parse(this.category ?: ""),
        thcContent = this.thcContent ?: 0.0,
        thcUnit = this.thcUnit ?: "",
        variants = this.variants?.map { it.toMenuItemVariant() } ?: emptyList(),
    )

}
