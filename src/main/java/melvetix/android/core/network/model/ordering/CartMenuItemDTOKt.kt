package melvetix.android.core.network.model.ordering

import melvetix.mobile.models.brand.Brand
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.menu.MenuItem
import melvetix.mobile.models.menu.ProductType

/**
 * Converts an API cart line item into a [MenuItem]; DTO variants map via [toVariant].
 */
fun CartMenuItemDTO.toMenuItem(): MenuItem = MenuItem(
    brand = Brand(
        id = brandId?.toLong() ?: 0L,
        name = brandName ?: "",
    ),
    cbdContent = cbdContent ?: 0.0,
    cbdUnit = cbdUnit ?: "",
    description = description ?: "",
    dispensary = Dispensary(
        id = dispensaryId ?: 0L,
    ),
    imageUrl = imageUrl ?: "",
    isStaffPick = isStaffPick ?: false,
    name = name ?: "",
    productCategory = ProductType.parse(category ?: ""),
    thcContent = thcContent ?: 0.0,
    thcUnit = thcUnit ?: "",
    id = id ?: 0L,
    variants = variants?.map { it.toVariant() } ?: emptyList(),
)
