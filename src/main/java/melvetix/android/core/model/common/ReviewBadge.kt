/*
 * Maps raw badge strings to enum constants, never throwing on unknown input.
 */
package melvetix.android.core.model.common

enum class ReviewBadge(val value: String) {
    VERIFIED_SHOPPER("verified_shopper"),
    UNKNOWN("unknown"),
    ;

    companion object {
        fun parse(value: String): ReviewBadge {
            ReviewBadge.values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            // Any unmatched string lands here, including case variants such as "VERIFIED_SHOPPER",
            // since the comparison is exact.
            return UNKNOWN
        }
    }
}
