/*
 * Holds one dispensary from the legacy search response, with nested schedule, ratings and
 * map-marker DTOs. Every property defaults to null, so an object can be built from any subset of
 * these keys, including none.
 */
package melvetix.android.core.network.model.search

import com.squareup.moshi.JsonClass
import melvetix.android.core.network.model.RatingsDTO
import melvetix.android.core.network.model.dispensary.MapMarkerLocationDTO
import melvetix.android.core.network.model.pickup.ScheduleDTO

@JsonClass(generateAdapter = true)
data class LegacySearchDispensaryDTO(
    val schedule: ScheduleDTO? = null,
    val id: Long? = null,
    val description: String? = null,
    val logoUrl: String? = null,
    val tags: List<String>? = null,
    val mapMarkerLocations: List<MapMarkerLocationDTO>? = null,
    val slug: String? = null,
    val name: String? = null,
    val ratings: RatingsDTO? = null,
    val hasReservationsEnabled: Boolean? = null,
    val timeZone: String? = null
)
