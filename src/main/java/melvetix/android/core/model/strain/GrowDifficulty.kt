/*
 * Maps free-text difficulty to an ordered enum; index -1 marks anything unrecognised.
 */
package melvetix.android.core.model.strain

import java.util.Locale

enum class GrowDifficulty(val index: Int) {
    EASY(0),
    MODERATE(1),
    DIFFICULT(2),
    UNKNOWN(-1);

    companion object {
        fun from(value: String?): GrowDifficulty {
            // Case is ignored, and null or any other text gives UNKNOWN.
            return when (value?.lowercase(Locale.US)) {
                "easy" -> EASY
                "moderate" -> MODERATE
                "difficult" -> DIFFICULT
                else -> UNKNOWN
            }
        }
    }
}
