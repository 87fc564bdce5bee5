/*
 * Turns a height string into SHORT, MEDIUM or TALL, with index giving their order.
 */
package melvetix.android.core.model.strain

import java.util.Locale

enum class GrowHeight(val index: Int) {
    SHORT(0),
    MEDIUM(1),
    TALL(2),
    UNKNOWN(-1);

    companion object {
        fun from(value: String?): GrowHeight {
            // Locale.US keeps lowercasing stable on any device locale, and null falls to UNKNOWN.
            return when (value?.lowercase(Locale.US)) {
                "short" -> SHORT
                "medium" -> MEDIUM
                "tall" -> TALL
                else -> UNKNOWN
            }
        }
    }
}
