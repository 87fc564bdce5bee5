@file:JvmName("ProductFulfillmentMethodKt")

package melvetix.mobile.ui.product

import melvetix.mobile.models.ordering.OrderMethod

/**
 * Convert to an OrderMethod.
 *
 * Shipping has no matching OrderMethod and yields null.
 */
fun ProductFulfillmentMethod.asOrderMethod(): OrderMethod? =
    when (this) {
        ProductFulfillmentMethod.PICKUP -> OrderMethod.PICKUP
        ProductFulfillmentMethod.DELIVERY -> OrderMethod.DELIVERY
        // The nullable return type makes callers handle this case before using an OrderMethod.
        ProductFulfillmentMethod.SHIPPING -> null
    }
