/*
 * Defines the network shape of a menu item and its conversion into the app's MenuItem model. The
 * DTO is decoded with kotlinx.serialization, and the toMenuItem extension walks it once. It hands
 * the nested brand, dispensary, strain, variant and product DTOs to their own mappers and replaces
 * most missing values with fixed defaults, leaving description, imageUrl and strain nullable.
 */
package melvetix.mobile.networking.models.menu

import kotlinx.serialization.Serializable
import melvetix.mobile.models.brand.Brand
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.menu.MenuItem
import melvetix.mobile.models.menu.ProductType
import melvetix.mobile.models.product.Product
import melvetix.mobile.networking.models.common.BrandDTO
import melvetix.mobile.networking.models.common.toBrand
import melvetix.mobile.networking.models.dispensary.DispensaryDTO
import melvetix.mobile.networking.models.dispensary.toDispensary
import melvetix.mobile.networking.models.product.ProductDTO
import melvetix.mobile.networking.models.product.toProduct

/**
 * Every property is nullable with a null default, so a payload that omits any key still decodes.
 * There are two identifiers, id and menuItemId, which the mapper below routes to different
 * MenuItem fields.
 */
@Serializable
data class MenuItemDTO(
    val boostTags: List<String>? = null,
    val brand: BrandDTO? = null,
    val brandName: String? = null,
    val isBrandVerified: Boolean? = null,
    val cbdContent: Double? = null,
    val cbdUnit: String? = null,
    val cbdContentLabel: String? = null,
    val description: String? = null,
    val dispensary: DispensaryDTO? = null,
    val displayQuantity: String? = null,
    val id: Long? = null,
    val imageUrl: String? = null,
    val isStaffPick: Boolean? = null,
    val menuItemId: Long? = null,
    val name: String? = null,
    val price: Double? = null,
    val productCategory: String? = null,
    val strain: MenuItemStrainDTO? = null,
    val thcContent: Double? = null,
    val thcUnit: String? = null,
    val thcContentLabel: String? = null,
    val offers: List<MenuDealDTO>? = null,
    val variants: List<MenuItemVariantDTO>? = null,
    val product: ProductDTO? = null,
    val onlineFulfillmentEnabled: Boolean? = null,
)

/**
 * The identifiers cross over: menuItemId becomes MenuItem.id and the DTO id becomes variantId,
 * each 0 when absent. THC and CBD contents are divided by 100, so 25.0 maps to 0.25, while null
 * stays null. A missing brand object falls back to a Brand named after brandName, or an empty
 * string. Dispensary and product fall back to their NONE values, and a null category is parsed as
 * an empty string.
 */
fun MenuItemDTO.toMenuItem() = MenuItem(
    boostTags = (this.boostTags ?: emptyList()),
    brand = this.brand?.toBrand() ?: Brand(name = this.brandName ?: ""),
    isBrandVerified = this.isBrandVerified ?: false,
    cbdContent = this.cbdContent?.toDouble()?.div(100),
    cbdUnit = this.cbdUnit ?: "",
    cbdContentLabel = this.cbdContentLabel ?: "",
    description = this.description,
    dispensary = this.dispensary?.toDispensary() ?: Dispensary.NONE,
    displayQuantity = this.displayQuantity ?: "",
    id = this.menuItemId ?: 0L,
    imageUrl = this.imageUrl,
    isStaffPick = this.isStaffPick ?: false,
    name = this.name ?: "",
    price = this.price ?: 0.0,
    productCategory = this.productCategory.let { ProductType.parse(it ?: "") },
    strain = this.strain?.toStrain(),
    thcContent = this.thcContent?.toDouble()?.div(100),
    thcUnit = this.thcUnit ?: "",
    thcContentLabel = this.thcContentLabel ?: "",
    variantId = this.id ?: 0L,
    variants = this.variants?.map { it.toMenuItemVariant() } ?: emptyList(),
    product = this.product?.toProduct() ?: Product.NONE,
    onlineFulfillmentEnabled = this.onlineFulfillmentEnabled ?: false
)
