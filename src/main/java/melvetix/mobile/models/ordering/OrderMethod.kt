/*
 * Maps pickup and delivery strings to order methods.
 */
package melvetix.mobile.models.ordering

enum class OrderMethod(val value: String) {
    PICKUP("pickup"),
    DELIVERY("delivery");

    companion object {
        /**
         * Case-insensitive: "PICKUP" matches; unknown input gives null.
         */
        fun parse(rawValue: String): OrderMethod? {
            return entries.find { it.value.equals(rawValue, ignoreCase = true) }
        }
    }
}
