package melvetix.mobile.networking.models.dispensary

import java.time.ZonedDateTime
import kotlinx.datetime.TimeZone
import kotlinx.serialization.Serializable
import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer
import melvetix.mobile.core.serialization.NullableNativeTimeZoneSerializer
import melvetix.mobile.networking.models.common.LatLonDTO
import melvetix.mobile.networking.models.common.PhotoDTO
import melvetix.mobile.networking.models.menu.FeaturedMenuDealDTO

/**
 * Every property is nullable and defaults to null, so a payload that omits any key, or sends it as
 * null, still decodes; callers must handle null for each field. Several pairs cover similar data
 * (coverPhotoUrl/coverImage, logoUrl/logoImage, rating/starRating, reviewCount/numberOfReviews,
 * schedule/schedules, merchandisingCampaignId/merchandisedCampaignId). Each is decoded on its own,
 * and nothing here picks one over the other or checks that they agree. lastMenuUpdate and timeZone
 * decode through their own nullable serializers rather than the default ones.
 */
@Serializable
data class DispensaryDTO(
    val id: Long? = null,
    val slug: String? = null,
    val address1: String? = null,
    val address2: String? = null,
    val city: String? = null,
    val country: String? = null,
    val coverPhotoUrl: String? = null,
    val coverImage: String? = null,
    val description: String? = null,
    val email: String? = null,
    val hasAtm: Boolean? = null,
    val hasReservationsEnabled: Boolean? = null,
    val hasDeliveryEnabled: Boolean? = null,
    val hasVeteranDiscount: Boolean? = null,
    val isAdaAccessible: Boolean? = null,
    @Serializable(with = NullableNativeDateTimeSerializer::class)
    val lastMenuUpdate: ZonedDateTime? = null,
    val locations: List<LatLonDTO>? = null,
    val logoUrl: String? = null,
    val logoImage: String? = null,
    val name: String? = null,
    val phone: String? = null,
    val photos: List<PhotoDTO>? = null,
    val primaryLocation: LatLonDTO? = null,
    val rating: Float? = null,
    val starRating: Float? = null,
    val recentUpdates: List<DispensaryUpdateDTO>? = null,
    val retailType: String? = null,
    val reviewCount: Int? = null,
    val numberOfReviews: Int? = null,
    val schedule: LegacyDispensaryScheduleDTO? = null,
    val schedules: DispensaryWeekScheduleDTO? = null,
    val state: String? = null,
    val tags: List<String>? = null,
    val flags: List<String>? = null,
    @Serializable(with = NullableNativeTimeZoneSerializer::class)
    val timeZone: TimeZone? = null,
    val website: String? = null,
    val zip: String? = null,
    val specialCheckoutInstructions: String? = null,
    val pickupSchedule: LegacyScheduleDTO? = null,
    val deliverySchedule: LegacyScheduleDTO? = null,
    val preorderEnabled: Boolean? = null,
    val hasJaneCheckoutEnabled: Boolean? = null,
    val menuSyncOptionId: Int? = null,
    val tagLine: String? = null,
    val deliveryPaymentMethods: List<String>? = null,
    val pickupPaymentMethods: List<String>? = null,
    val inStorePaymentsAccepted: Boolean? = null,
    val pickupTimeEstimate: String? = null,
    val deliveryServiceAreaInfo: DeliveryServiceAreaDTO? = null,
    val userServiceArea: DeliveryServiceAreaDTO? = null,
    val deliveryServiceAreaRanges: DeliveryServiceAreaRangesDTO? = null,
    val featuredDeal: FeaturedMenuDealDTO? = null,
    val merchandisingCampaignId: Long? = null,
    val merchandisedCampaignId: Long? = null,
    val followerCount: Int? = null,
    val scheduledDeliveryEnabled: Boolean? = null,
    val licenseNumber: String? = null,
    val onlineFulfillmentEnabled: Boolean? = null,
    val orderMedIdCondition: String? = null,
    val orderIntegrationPartners: List<String>? = null,
    val uberEatsStoreUrl: String? = null,
    val featureTier: String? = null,
    val melvetixListYears: List<Long>? = null,
    val headerTags: List<String>? = null,
    val distanceMi: Double? = null,
    val currentStatuses: DispensaryOpenStatusesDTO? = null,
    val treezPayEnabled: Boolean? = null
)
