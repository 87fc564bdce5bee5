package melvetix.mobile.networking.models.menu

import melvetix.mobile.models.brand.Brand
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.menu.MenuItem
import melvetix.mobile.models.menu.ProductType
import melvetix.mobile.models.product.Product
import melvetix.mobile.networking.models.common.toBrand
import melvetix.mobile.networking.models.dispensary.toDispensary
import melvetix.mobile.networking.models.product.toProduct

/**
 * Maps nullable wire fields to non-null defaults: empty strings, false, 0L ids and NONE objects.
 * THC and CBD content are divided by 100 (2150 becomes 21.5) but stay null when absent. A missing
 * brand object falls back to a Brand built from brandName alone.
 */
fun MenuItemDTO.toMenuItem() = MenuItem(
    boostTags = (this.boostTags ?: emptyList()),
    brand = this.brand?.toBrand() ?: Brand(brandName = this.brandName ?: ""),
    isBrandVerified = this.isBrandVerified ?: false,
    cbdContent = this.cbdContent?.toDouble()?.div(100),
    cbdUnit = this.cbdUnit ?: "",
    cbdContentLabel = this.cbdContentLabel ?: "",
    description = this.description,
    dispensary = this.dispensary?.toDispensary() ?: Dispensary.NONE,
    displayQuantity = this.displayQuantity ?: "",
    menuItemId = this.menuItemId ?: 0L,
    imageUrl = this.imageUrl,
    isStaffPick = this.isStaffPick ?: false,
    name = this.name ?: "",
    price = this.price ?: 0.0,
    productCategory = this.productCategory.let { ProductType.parse(it ?: "") },
    strain = this.strain?.toStrain(),
    thcContent = this.thcContent?.toDouble()?.div(100),
    thcUnit = this.thcUnit ?: "",
    thcContentLabel = this.thcContentLabel ?: "",
    id = this.id ?: 0L,
    variants = this.variants?.map { it.toMenuItemVariant() } ?: emptyList(),
    product = this.product?.toProduct() ?: Product.NONE,
    onlineFulfillmentEnabled = this.onlineFulfillmentEnabled ?: false
)
