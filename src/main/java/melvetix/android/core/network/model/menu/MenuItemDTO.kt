/*
 * Holds the JSON shape of one menu item as received from the network and converts it into the
 * app's MenuItem model. Moshi fills the data class, and toMenuItem then turns its nullable fields
 * into non-null values, using nested DTO converters for brand, dispensary, strain, variants and
 * product.
 */
package melvetix.android.core.network.model.menu

import com.squareup.moshi.JsonClass
import melvetix.android.core.network.model.ProductDTO
import melvetix.android.core.network.model.deal.MenuDealDTO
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
 * Moshi generates the adapter for this class. Every field is nullable with a null default, so a
 * key missing from the JSON becomes null rather than failing the parse.
 */
@JsonClass(generateAdapter = true)
data class MenuItemDTO(
    val brand: MenuItemBrandDTO? = null,
    val brandName: String? = null,
    val cartQuantity: Double? = null,
    val cartUnit: String? = null,
    val cbdContent: Double? = null,
    val cbdUnit: String? = null,
    val deal: MenuDealDTO? = null,
    val description: String? = null,
    val dispensary: DispensaryDTO? = null,
    val displayQuantity: String? = null,
    val distanceMi: Double? = null,
    val id: Long? = null,
    val imageUrl: String? = null,
    val isStaffPick: Boolean? = null,
    val menuItemId: Int? = null,
    val name: String? = null,
    val price: Double? = null,
    val priceIncludesTax: Boolean? = null,
    val pricePerUnit: Double? = null,
    val product: ProductDTO? = null,
    val productCategory: String? = null,
    val productLinkedBrand: MenuItemBrandDTO? = null,
    val productLinkedStrain: MenuItemStrainDTO? = null,
    val quantity: Double? = null,
    val sortPrice: Double? = null,
    val staffPickOrder: Int? = null,
    val stockQuantity: Double? = null,
    val strain: MenuItemStrainDTO? = null,
    val strainName: String? = null,
    val taxRate: Double? = null,
    val thcContent: Double? = null,
    val thcUnit: String? = null,
    val unit: String? = null,
    val variants: List<MenuItemVariantDTO>? = null,
    val isBrandVerified: Boolean? = null,
    val onlineFulfillmentEnabled: Boolean? = null
)

/**
 * A null, empty or blank name, such as "  ", returns MenuItem.NONE, so no other field is read.
 * Otherwise each null falls back: brand and strain become name-only objects built from brandName
 * and strainName, and missing CBD or THC content becomes Double.MIN_VALUE, the smallest positive
 * double. The domain id comes from menuItemId, widened to Long, while serverId comes from the
 * DTO's own id. For example, menuItemId 7 with id null gives id 7 and serverId 0.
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
