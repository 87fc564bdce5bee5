package melvetix.android.core.network.model.finder

import melvetix.android.core.network.model.dispensary.DealDTO

/** Featured location entry in Finder results. */
data class FinderFeaturedDTO(
    val id: String?,
    val slug: String?,
    val latitude: Double?,
    val longitude: Double?,
    val name: String?,
    val formattedShortLocation: String?,
    val tagline: String?,
    val logoImage: String?,
    val hours: String?,
    val coverImage: String?,
    val starRating: Double?,
    val numberOfReviews: Int?,
    val locationType: String?,
    val mapMarkerLevel: String?,
    val customMapMarkerImage: String?,
    val tier: Int?,
    val phone: String?,
    val address1: String?,
    val address2: String?,
    val featuredImageUrl: String?,
    val hasReservationsEnabled: Boolean?,
    val deals: List<DealDTO>?,
)
