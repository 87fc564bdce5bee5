package melvetix.mobile.ui.product

/**
 * Available fulfillment methods for products
 */
enum class ProductFulfillmentMethod(val value: String) {
    /**
     * Adding a constant breaks compilation until asOrderMethod's exhaustive when maps it.
     */
    PICKUP("pickup"), DELIVERY("delivery"), SHIPPING("shipping");

    companion object {
        /**
         * Case-insensitive, as OrderMethod.parse; an unknown value gives null.
         */
        fun parse(raw: String): ProductFulfillmentMethod? =
            entries.find { it.value.equals(raw, ignoreCase = true) }
    }
}
