package melvetix.mobile.models.product

import melvetix.mobile.models.ordering.OrderMethod

/** The model packages name the enum that stands in melvetix.mobile.ui.product. */
typealias ProductFulfillmentMethod = melvetix.mobile.ui.product.ProductFulfillmentMethod

fun asOrderMethod(method: ProductFulfillmentMethod): OrderMethod? = when (method) {
    ProductFulfillmentMethod.PICKUP -> OrderMethod.PICKUP
    ProductFulfillmentMethod.DELIVERY -> OrderMethod.DELIVERY
    // Shipping has no OrderMethod counterpart, so callers get null.
    ProductFulfillmentMethod.SHIPPING -> null
}
