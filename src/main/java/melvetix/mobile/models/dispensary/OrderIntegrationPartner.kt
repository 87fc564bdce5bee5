/*
 * Resolves order integration partners from their slugs; fromSlug compares slugs exactly, so
 * "I-Heart-Jane" returns null, not I_HEART_JANE.
 */
package melvetix.mobile.models.dispensary

enum class OrderIntegrationPartner(val slug: String) {
    GRASSDOOR("grassdoors"),
    I_HEART_JANE("i-heart-jane");

    companion object {
        fun fromSlug(slug: String): OrderIntegrationPartner? {
            for (partner in OrderIntegrationPartner.entries) {
                if (partner.slug == slug) {
                    return partner
                }
            }

            return null
        }
    }
}
