/*
 * Maps order-method strings to PICKUP or DELIVERY, ignoring letter case.
 */
package melvetix.android.core.model.pickup

import kotlin.text.equals

enum class OrderMethod(val value: String) {
    PICKUP("pickup"),
    DELIVERY("delivery");

    companion object {
        fun parse(rawValue: String): OrderMethod? {
            // Returns null when nothing matches, while "PICKUP" still maps to PICKUP.
            return values().firstOrNull { it.value.equals(rawValue, ignoreCase = true) }
        }
    }
}
