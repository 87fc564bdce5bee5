/*
 * Holds a serializable product record and flattens it into an analytics event map. Each
 * fulfillment method maps to one boolean, and optional fields are added only when they are
 * present.
 */
package melvetix.mobile.models.product

import kotlinx.serialization.Serializable
import melvetix.mobile.core.money.Dollars
import melvetix.mobile.core.units.Miles

/**
 * Every field except id and type has a default, so kotlinx.serialization can decode input that
 * leaves those keys out.
 */
@Serializable
data class UnifiedProduct(
    val id: String,
    val type: UnifiedProductType,
    val amountLabel: String = "",
    val amountValue: String = "",
    val boostTags: List<String> = emptyList(),
    val brand: UnifiedProductBrand? = null,
    val category: String = "",
    val collapsedResultsSummary: String = "",
    val dealActive: Boolean = false,
    val dealDiscountLabel: String = "",
    val dispensary: UnifiedProductDispensary? = null,
    val distanceMi: Miles? = null,
    val fulfillmentMethods: List<ProductFulfillmentMethod> = emptyList(),
    val imageUrl: String = "",
    val isDispensaryInStore: Boolean = false,
    val isMelvetixPick: Boolean = false,
    val menuItemId: Long? = null,
    val name: String = "",
    val offerLabel: String = "",
    val originalPrice: Dollars? = null,
    val price: Dollars? = null,
    val productSlug: String = "",
    val productId: Long? = null,
    val reviewRating: Double? = null,
    val reviewCount: Int? = null,
    val strain: UnifiedProductStrain? = null,
    val tags: List<String> = emptyList(),
    val unit: String = "",
    val variantId: Long? = null,
    val thcLabel: String = "",
)

/**
 * Always holds these seven keys and adds the optional ones below. The map is mutable, so callers
 * can add more keys.
 */
fun UnifiedProduct.toAnalyticsData(): MutableMap<String, Any> {
    val result = mutableMapOf<String, Any>(
        "shop_item_id" to id,
        "shop_item_name" to name,
        "type" to type.value,
        "available_for_pickup" to (ProductFulfillmentMethod.PICKUP in fulfillmentMethods),
        "available_for_delivery" to (ProductFulfillmentMethod.DELIVERY in fulfillmentMethods),
        "available_for_shipping" to (ProductFulfillmentMethod.SHIPPING in fulfillmentMethods),
        "has_deal" to dealActive,
    )

    /**
     * Uses joinToString's default ", " separator, so ["a","b"] becomes "a, b". An empty list
     * leaves the key out.
     */
    if (boostTags.isNotEmpty()) {
        result["personalizationUserWeightIds"] = boostTags.joinToString()
    }

    /**
     * The map's values are non-null Any, so a null field leaves its key out instead of storing
     * null.
     */
    brand?.let { result["brand_slug"] = it.slug }
    strain?.let { result["strain_id"] = it.id }
    variantId?.let { result["variant_id"] = it }
    dispensary?.let { result["dispensary_slug"] = it.slug }

    return result
}
