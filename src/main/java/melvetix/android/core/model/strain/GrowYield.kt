/*
 * Parses a yield label into an ordered level whose index runs from 0 to 2.
 */
package melvetix.android.core.model.strain

import java.util.Locale

enum class GrowYield(val index: Int) {
    LOW(0),
    MEDIUM(1),
    HIGH(2),
    /**
     * Covers null and any unmatched text.
     */
    UNKNOWN(-1);

    companion object {
        fun from(value: String?): GrowYield {
            return when (value?.lowercase(Locale.US)) {
                "low" -> LOW
                "medium" -> MEDIUM
                "high" -> HIGH
                else -> UNKNOWN
            }
        }
    }
}
