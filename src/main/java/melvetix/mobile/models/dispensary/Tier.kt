/*
 * Maps subscription tiers from numeric codes or lowercase names, falling back to UNKNOWN instead
 * of null.
 */
package melvetix.mobile.models.dispensary

/**
 * Represents the various possible tiers for Dispensary subscriptions.
 */
enum class Tier(val value: Int) {
    PREMIUM(100),
    PRO(200),
    STANDARD(300),
    BASIC(400),
    INFO(900),
    UNKNOWN(0);

    companion object {
        /**
         * A null or unlisted integer, such as 150, yields UNKNOWN; passing 0 also reaches UNKNOWN
         * through the else branch.
         */
        fun from(integer: Int?): Tier {
            return when (integer) {
                PREMIUM.value -> PREMIUM
                PRO.value -> PRO
                STANDARD.value -> STANDARD
                BASIC.value -> BASIC
                INFO.value -> INFO
                else -> UNKNOWN
            }
        }

        /**
         * Matching is case-sensitive, so "Premium" yields UNKNOWN.
         */
        fun from(value: String): Tier {
            return when (value) {
                "premium" -> PREMIUM
                "pro" -> PRO
                "info" -> INFO
                "basic" -> BASIC
                "standard" -> STANDARD
                else -> UNKNOWN
            }
        }
    }
}
