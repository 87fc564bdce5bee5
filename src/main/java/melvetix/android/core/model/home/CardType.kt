/*
 * Names the four card layouts and converts their string keys to them.
 */
package melvetix.android.core.model.home

enum class CardType {
    SMALL,
    LONG,
    SPOTLIGHT,
    LARGE_SPOTLIGHT;

    companion object {
        /**
         * Keys must match exactly, case included as in "largeSpotlight"; null or any other string
         * gives null instead of the exception valueOf would throw.
         */
        fun from(value: String?): CardType? {
            return when (value) {
                "small" -> SMALL
                "long" -> LONG
                "spotlight" -> SPOTLIGHT
                "largeSpotlight" -> LARGE_SPOTLIGHT
                else -> null
            }
        }
    }
}
