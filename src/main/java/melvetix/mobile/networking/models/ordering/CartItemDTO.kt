/*
 * Holds one cart line as decoded from the network; every field is nullable with a null default, so
 * an absent key decodes to null and the mapping to CartItem supplies fallbacks.
 */
package melvetix.mobile.networking.models.ordering

import kotlinx.serialization.Serializable

/**
 * Fields ending in Cents are whole cents, while packagePrice is already a Double and is passed on
 * unscaled.
 */
@Serializable
data class CartItemDTO(
    val id: Long? = null,
    val variantId: Long? = null,
    val menuItemData: CartMenuItemDTO? = null,
    val quantity: Int? = null,
    val packageSize: String? = null,
    val packageUnit: String? = null,
    val packagePrice: Double? = null,
    val discountAmount: Long? = null,
    val discountType: String? = null,
    val discountLabel: String? = null,
    val priceCents: Long? = null,
    val discountedPriceCents: Long? = null,
    val savingsCents: Long? = null
)
