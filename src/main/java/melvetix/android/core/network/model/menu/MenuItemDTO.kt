package melvetix.android.core.network.model.menu

import com.squareup.moshi.JsonClass
import melvetix.android.core.network.model.ProductDTO
import melvetix.android.core.network.model.deal.MenuDealDTO
import melvetix.android.core.network.model.dispensary.DispensaryDTO

/**
 * Moshi generates this adapter at build time, so JSON keys must match the property names exactly.
 * Every field is nullable with a null default, so a missing key or an explicit null both decode to
 * null. Callers must null-check each field, including ids and prices.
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
