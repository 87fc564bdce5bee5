/*
 * Describes one featured dispensary entry in the home feed as a Moshi-decoded data class, reusing
 * shared location and dispensary schedule and delivery-area models.
 */
package melvetix.android.core.network.model.home

import com.squareup.moshi.JsonClass
import melvetix.android.core.network.model.LatLngDTO
import melvetix.android.core.network.model.dispensary.DeliveryServiceAreaDTO
import melvetix.android.core.network.model.dispensary.DispensaryDaySchedulesDTO

/**
 * Moshi generates this adapter at build time; every property is nullable, so absent or null JSON
 * keys decode to null and callers must handle null, even for id.
 */
@JsonClass(generateAdapter = true)
data class FeaturedDispensariesDTO(
    val coverImageUrl: String?,
    val distanceKm: Double?,
    val distanceMi: Double?,
    val hasReservationsEnabled: Boolean?,
    val schedules: DispensaryDaySchedulesDTO?,
    val id: Long?,
    val isAd: Boolean?,
    val locations: List<LatLngDTO>?,
    val logoImageUrl: String?,
    val name: String?,
    val numberOfReviews: Long?,
    val primaryLocation: LatLngDTO?,
    val slug: String?,
    val starRating: Double?,
    val tagLine: String?,
    val tier: Int?,
    val timeZone: String?,
    val merchandisingCampaignId: Long?,
    val flags: List<String>?,
    val hasDeliveryEnabled: Boolean?,
    val deliveryServiceAreaInfo: DeliveryServiceAreaDTO?,
)
