package melvetix.mobile.ui.product

/**
 * Available fulfillment methods for products
 */
enum class ProductFulfillmentMethod {
    /**
     * Adding a constant breaks compilation until asOrderMethod's exhaustive when maps it.
     */
    PICKUP, DELIVERY, SHIPPING
}
