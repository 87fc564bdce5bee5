/*
 * Holds one cart line as read from JSON, where only menuItemData is required and every other field
 * is null when absent.
 */
package melvetix.android.core.network.model.ordering

import com.squareup.moshi.JsonClass

/**
 * The fields ending in Cents carry whole cents, which toCartItem divides by 100; packagePrice is
 * passed through as is.
 */
@JsonClass(generateAdapter = true)
data class CartItemDTO(
    val id: Long? = null,
    val variantId: Long? = null,
    val menuItemData: CartMenuItemDTO,
    val quantity: Int? = null,
    val packageSize: String? = null,
    val packageUnit: String? = null,
    val packagePrice: Double? = null,
    val discountAmount: Long? = null,
    val discountType: String? = null,
    val discountLabel: String? = null,
    val priceCents: Long? = null,
    val discountedPriceCents: Long? = null,
    val savingsCents: Long? = null,
)
