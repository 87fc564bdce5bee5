/*
 * Holds a source, medium and campaign with value equality over those three fields, and a companion
 * builder for the fixed melvetix referral case.
 */
package melvetix.mobile.core

class UtmParams(
    val source: String,
    val medium: String,
    val campaign: String
) {
    /**
     * Read from PLATFORM when the object is built, and left out of equals, hashCode and toString.
     */
    val sourcePlatform = PLATFORM.value

    companion object {
        /**
         * Fixed melvetix referral source and medium. The campaign defaults to empty.
         */
        fun melvetix(campaign: String = "") =
            UtmParams("melvetix", "referral", campaign)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UtmParams) return false

        if (source != other.source) return false
        if (medium != other.medium) return false
        if (campaign != other.campaign) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same three fields that equals compares, using multiplier 31, so equal
        // instances hash equally.
        var result = source.hashCode()
        result = 31 * result + medium.hashCode()
        result = 31 * result + campaign.hashCode()
        return result
    }

    override fun toString(): String {
        return "UtmParams(source=$source, medium=$medium, campaign=$campaign)"
    }
}
