package melvetix.android.core.network.model.finder

import com.squareup.moshi.JsonClass
import melvetix.android.core.network.model.LatLngDTO
import melvetix.android.core.network.model.MerchandisedCampaignDTO
import melvetix.android.core.network.model.dispensary.DeliveryServiceAreaDTO
import melvetix.android.core.network.model.dispensary.DispensaryDaySchedulesDTO
import melvetix.android.core.network.model.dispensary.LegacyDealDTO

/**
 * Moshi generates this adapter at compile time, so each constructor property maps to the JSON key
 * of the same name. Every field is nullable, so a key missing from a search result decodes as null
 * rather than failing, and callers must handle null for each. Distance arrives in both miles and
 * kilometres.
 */
@JsonClass(generateAdapter = true)
data class FinderSearchDispensaryDTO(
	val address1: String?,
	val address2: String?,
	val city: String?,
	val state: String?,
	val country: String?,
	val coverImage: String?,
	val customMapMarkerImage: String?,
	val distanceMi: Double?,
	val distanceKm: Double?,
	val featuredImageUrl: String?,
	val flags: List<String>?,
	val formattedShortLocation: String?,
	val hasReservationsEnabled: Boolean?,
	val schedules: DispensaryDaySchedulesDTO?,
	val id: Long?,
	val lastMenuUpdate: String?,
	val locationType: List<String>?,
	val locations: List<LatLngDTO>?,
	val logoImage: String?,
	val mapMarkerLevel: String?,
	val medical: Boolean?,
	val name: String?,
	val numberOfReviews: Long?,
	val phone: String?,
	val primaryLocation: LatLngDTO?,
	val recreational: Boolean?,
	val slug: String?,
	val deals: List<LegacyDealDTO>?,
	val starRating: Double?,
	val sumRating30Day: Double?,
	val sumRatingAllTime: Double?,
	val tagline: String?,
	val tier: Int?,
	val premiumRank: String?,
	val timeZone: String?,
	val retailType: String? = null,
	val merchandisedCampaigns: List<MerchandisedCampaignDTO>?,
	val deliveryServiceAreaInfo: DeliveryServiceAreaDTO?,
)
