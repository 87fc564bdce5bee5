/*
 * Holds one menu item summary decoded by kotlinx.serialization; every field is nullable and
 * defaults to null, so a JSON object that omits any key still decodes, and callers must handle
 * null for each field.
 */
package melvetix.mobile.networking.models.response.menuItems.v3

import kotlinx.serialization.Serializable
import melvetix.mobile.networking.models.BrandDTO
import melvetix.mobile.networking.models.DispensaryDTO
import melvetix.mobile.networking.models.StrainDTO
import melvetix.mobile.networking.models.product.ProductDTO

/**
 * Some data appears twice: price and displayPrice, the nested brand and the flat brandName, and id
 * and variantId. The class never links or checks these pairs, so each caller decides which one to
 * read.
 */
@Serializable
data class MenuItemSummaryDTO(
    val id: Long? = null,
    val brand: BrandDTO? = null,
    val brandName: String? = null,
    val category: String? = null,
    val cbdContentLabel: String? = null,
    val dealDiscountLabel: String? = null,
    val dispensary: DispensaryDTO? = null,
    val displayPrice: Double? = null,
    val isBestSeller: Boolean? = null,
    val isBrandVerified: Boolean? = null,
    val isNew: Boolean? = null,
    val isStaffPick: Boolean? = null,
    val isTrending: Boolean? = null,
    val name: String? = null,
    val offerLabel: String? = null,
    val onlineFulfillmentEnabled: Boolean? = null,
    val price: Double? = null,
    val product: ProductDTO? = null,
    val quantity: Double? = null,
    val strain: StrainDTO? = null,
    val thcContentLabel: String? = null,
    val thumbnailUrl: String? = null,
    val unit: String? = null,
    val variantId: Long? = null,
)
