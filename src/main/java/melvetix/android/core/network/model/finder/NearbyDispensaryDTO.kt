/*
 * Holds the fields of one nearby dispensary in an immutable data class; every property is
 * nullable, so any may be absent, and specials reuse the dispensary package's
 * LegacyDispensarySpecialDTO.
 */
package melvetix.android.core.network.model.finder

import melvetix.android.core.network.model.dispensary.LegacyDispensarySpecialDTO

/**
 * Data class equality and hashCode compare all eighteen properties.
 */
data class NearbyDispensaryDTO(
    val slug: String?,
    val latitude: Double?,
    val longitude: Double?,
    val name: String?,
    val formattedShortLocation: String?,
    val tagline: String?,
    val logoImage: String?,
    val hours: String?,
    val coverImage: String?,
    val starRating: Float?,
    val numberOfReviews: Int?,
    val locationType: List<String>?,
    val mapMarkerLevel: String?,
    val customMapMarkerImage: String?,
    val tier: Int?,
    val specials: List<LegacyDispensarySpecialDTO>?,
    val featuredImageUrl: String?,
    val premiumRank: String?,
)
