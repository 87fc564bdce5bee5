/*
 * Carries one menu item's price, deal flags and fulfillment methods as a serializable value.
 */
package melvetix.mobile.models.product

import kotlinx.serialization.Serializable
import melvetix.mobile.models.ordering.OrderMethod

/**
 * Every field has a default, so decoding accepts input that lacks any of them, and absent ids
 * become -1.
 */
@Serializable
data class ProductMenuItemSummary(
    val amount: String = "",
    val dealActive: Boolean = false,
    val discountLabel: String = "",
    val fulfillmentMethods: List<OrderMethod> = emptyList(),
    val menuItemId: Long = -1,
    val originalPrice: Double? = null,
    val price: Double = 0.0,
    val variantId: Long = -1,
    val medical: Boolean = false
)
