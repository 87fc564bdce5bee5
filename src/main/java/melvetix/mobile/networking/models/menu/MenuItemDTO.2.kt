package melvetix.mobile.networking.models.menu

import kotlinx.serialization.Serializable
import melvetix.mobile.networking.models.common.BrandDTO
import melvetix.mobile.networking.models.dispensary.DispensaryDTO
import melvetix.mobile.networking.models.product.ProductDTO

/**
 * Every field is nullable and defaults to null, so kotlinx.serialization can decode a payload that
 * omits any key. A missing key and an explicit null both become null, so callers must check each
 * value before use.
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
