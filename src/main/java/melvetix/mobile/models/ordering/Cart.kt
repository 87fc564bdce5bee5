/*
 * Models a serializable cart snapshot (items, deals, promo codes, taxes, fees and totals) plus a
 * derived count of units across items.
 */
package melvetix.mobile.models.ordering

import kotlinx.serialization.Serializable
import melvetix.mobile.core.money.Dollars
import melvetix.mobile.models.dispensary.Dispensary

/**
 * Every field has a default, so a no-argument Cart can be built, and decoding fills absent keys
 * with these values.
 */
@Serializable
data class Cart(
    val additionalFees: Double? = null,
    val changes: List<CartChange> = emptyList(),
    val dealGroups: List<DealGroup> = emptyList(),
    val deliveryFee: Double? = null,
    val dispensary: Dispensary = Dispensary.NONE,
    val id: Long = -1,
    val itemizedTax: List<Tax> = emptyList(),
    val items: List<CartItem> = emptyList(),
    val promoCodes: List<PromoCode> = emptyList(),
    val reservationId: Long = -1,
    val subtotal: Double = 0.0,
    val tax: Double = 0.0,
    val total: Double = 0.0,
    val totalDiscounts: Double = 0.0,
    val usesPosCartValidation: Boolean = false,
    val discountBreakdown: Map<DiscountSource, Dollars> = emptyMap(),
)

/**
 * Adds item quantities: quantities 2 and 3 give 5; an empty cart gives 0.
 */
val Cart.totalItemCount
    get() = items.sumOf { it.quantity }
