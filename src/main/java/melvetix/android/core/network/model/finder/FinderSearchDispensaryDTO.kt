/*
 * Maps one dispensary from a finder search response, read by Moshi into a class of nullable
 * fields, into the app's Dispensary model. Missing values get defaults, so a Dispensary is built
 * even from a sparse payload. The time zone and the primary coordinate are worked out first
 * because other fields are derived from them. Flag keys are parsed one by one.
 */
package melvetix.android.core.network.model.finder

import com.squareup.moshi.JsonClass
import java.time.ZoneId
import kotlinx.datetime.toKotlinTimeZone
import melvetix.android.core.ext.toZoneId
import melvetix.android.core.network.common.orZero
import melvetix.android.core.network.model.LatLngDTO
import melvetix.android.core.network.model.MerchandisedCampaignDTO
import melvetix.android.core.network.model.dispensary.DeliveryServiceAreaDTO
import melvetix.android.core.network.model.dispensary.DispensaryDaySchedulesDTO
import melvetix.android.core.network.model.dispensary.LegacyDealDTO
import melvetix.android.core.network.model.dispensary.toDeliveryServiceArea
import melvetix.android.core.network.model.dispensary.toStoreSchedule
import melvetix.android.core.network.model.toDispensaryLocations
import melvetix.android.core.network.model.toLatLng
import melvetix.android.core.network.model.toPromotion
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.dispensary.Address
import melvetix.mobile.models.dispensary.DeliveryServiceArea
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.DispensaryFlag
import melvetix.mobile.models.dispensary.MapMarkerLevel
import melvetix.mobile.models.dispensary.PremiumRank
import melvetix.mobile.models.dispensary.RetailType
import melvetix.mobile.models.dispensary.Tier

/**
 * The retailType property is the only one given a default value, null, so it is the only one with
 * a fallback written in the class itself.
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

/**
 * An isAd of null is stored as false. Nothing in this mapper ever throws for a missing field,
 * because each nullable value is given a fallback.
 */
fun FinderSearchDispensaryDTO.toDispensary(
  isAd: Boolean? = null,
): Dispensary {
  /**
   * The device's default zone is used when timeZone is null or toZoneId yields null. The same
   * zoneId feeds both the Kotlin time zone and the schedule conversion, so the two always agree.
   */
  val zoneId: ZoneId = timeZone?.toZoneId() ?: ZoneId.systemDefault()
  /**
   * Coordinate.NONE stands in for a missing primaryLocation and is passed on to
   * toDispensaryLocations together with the other locations.
   */
  val coordinate: Coordinate = primaryLocation?.toLatLng() ?: Coordinate.NONE
  /**
   * Numeric fallbacks differ: a missing starRating becomes -1.0, while id goes through orZero. An
   * empty or unrecognized retailType falls back to DISPENSARY, and an unparsed mapMarkerLevel
   * falls back to BASIC. merchandisingCampaignId is the id of the first campaign whose unitName
   * equals "platinumplacement", and stays null when none matches.
   */
  return Dispensary(
    id = id.orZero(),
    slug = slug.orEmpty(),
    name = name.orEmpty(),
    address = Address(
      address1 = address1.orEmpty(),
      address2 = address2.orEmpty(),
      city = city.orEmpty(),
      state = state.orEmpty(),
      country = country.orEmpty(),
    ),
    phone = phone.orEmpty(),
    timeZone = zoneId.toKotlinTimeZone(),
    schedule = schedules?.toStoreSchedule(zoneId),
    tagline = tagline.orEmpty(),
    primaryLocation = coordinate,
    locations = locations?.toDispensaryLocations(coordinate).orEmpty(),
    numberOfReviews = numberOfReviews?.toInt(),
    starRating = starRating ?: -1.0,
    coverImage = coverImage.orEmpty(),
    logoImage = logoImage.orEmpty(),
    premiumRank = PremiumRank.parse(premiumRank.orEmpty()),
    isAd = isAd ?: false,
    featureTier = Tier.from(tier),
    retailType = RetailType.fromKey(retailType.orEmpty()) ?: RetailType.DISPENSARY,
    flags = flags?.toFlags().orEmpty(),
    hasReservationsEnabled = hasReservationsEnabled ?: false,
    merchandisingCampaignId = merchandisedCampaigns
      ?.firstOrNull { it.unitName == "platinumplacement" }
      ?.id,
    deliveryServiceArea = deliveryServiceAreaInfo?.toDeliveryServiceArea() ?: DeliveryServiceArea.NONE,
    promotions = deals?.map(LegacyDealDTO::toPromotion).orEmpty(),
    mapMarkerLevel = MapMarkerLevel.parse(
      this.mapMarkerLevel.orEmpty()
    ) ?: MapMarkerLevel.BASIC,
  )
}

// Unknown flag keys are dropped.
private fun List<String>.toFlags(): List<DispensaryFlag> =
  mapNotNull { DispensaryFlag.parse(it) }
