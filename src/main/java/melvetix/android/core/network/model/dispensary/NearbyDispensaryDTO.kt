/*
 * Holds one dispensary entry parsed from JSON by Moshi, with its map position, branding, ratings,
 * specials, schedule and time zone; every property is nullable, so a key that is absent or null
 * yields null instead of failing the parse.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime
import melvetix.android.core.network.model.LatLngDTO
import melvetix.android.core.network.model.pickup.WeekScheduleDTO

/**
 * The generated adapter asks Moshi for the nested DTO adapters and for a ZonedDateTime adapter,
 * which Moshi lacks by default and must be registered.
 */
@JsonClass(generateAdapter = true)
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
    val starRating: Double?,
    val numberOfReviews: Int?,
    val locationType: List<String>?,
    val mapMarkerLevel: String?,
    val customMapMarkerImage: String?,
    val tier: Int?,
    val specials: List<DispensarySpecialDTO>?,
    val featuredImageUrl: String?,
    val premiumRank: String?,
    val hasReservationsEnabled: Boolean?,
    val lastMenuUpdate: ZonedDateTime?,
    val flags: List<String>?,
    val schedule: WeekScheduleDTO?,
    val locations: List<LatLngDTO>?,
    val timeZone: String?,
)
