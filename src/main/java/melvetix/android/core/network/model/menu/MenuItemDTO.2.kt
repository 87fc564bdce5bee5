package melvetix.android.core.network.model.menu

import melvetix.android.core.network.model.ProductDTO
import melvetix.android.core.network.model.dispensary.DispensaryDTO
import melvetix.android.core.network.model.dispensary.toDispensary
import melvetix.android.core.network.model.toProduct
import melvetix.mobile.models.brand.Brand
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.menu.MenuItem
import melvetix.mobile.models.menu.ProductType
import melvetix.mobile.models.product.Product
import melvetix.mobile.models.strain.Strain

/**
 * A null or blank name yields MenuItem.NONE and ignores every other field. Missing THC or CBD
 * content becomes Double.MIN_VALUE, the smallest positive double rather than zero, so a reported
 * 0.0 stays distinct. Absent brand or strain objects fall back to name-only ones built from
 * brandName or strainName.
 */
fun MenuItemDTO.toMenuItem() : MenuItem = if (name.isNullOrBlank()) MenuItem.NONE else MenuItem(
    brand = brand?.toBrand() ?: Brand(name = brandName.orEmpty()),
    cbdPercentage = cbdContent ?: Double.MIN_VALUE,
    cbdTestedAmount = cbdUnit.orEmpty(),
    description = description.orEmpty(),
    dispensary = dispensary?.toDispensary() ?: Dispensary.NONE,
    displayQuantity = displayQuantity.orEmpty(),
    id = menuItemId?.toLong() ?: 0,
    imageUri = imageUrl.orEmpty(),
    isStaffPick = isStaffPick ?: false,
    name = name.orEmpty(),
    onlineFulfillmentEnabled = onlineFulfillmentEnabled ?: false,
    price = price ?: 0.0,
    productType = ProductType.parse(productCategory.orEmpty()),
    strain = strain?.toStrain() ?: Strain(name = strainName.orEmpty()),
    tetPercentage = thcContent ?: Double.MIN_VALUE,
    tetTestedAmount = thcUnit.orEmpty(),
    serverId = id ?: 0L,
    variants = variants?.map { it.toVariant() } ?: emptyList(),
    product = product?.toProduct() ?: Product.NONE,
    isBrandVerified = isBrandVerified ?: false
)
