/*
 * Holds the decoded fields of one dispensary as a kotlinx.serialization model, with nested
 * location, photo, tag, schedule, service-area, deal and status types from the same model
 * packages. Every property is nullable and defaults to null, so a payload may leave out any key
 * and still decode, and code that reads the object must handle null for each field. The type only
 * carries data: it has no methods and keeps no state beyond its read-only constructor properties.
 * Legacy schedule types sit beside the week schedule type, and some values come in pairs under
 * different names, such as rating and starRating or reviewCount and numberOfReviews; both of each
 * pair are kept as separate fields.
 */
package melvetix.mobile.networking.models

import java.time.ZonedDateTime
import kotlinx.datetime.TimeZone
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import melvetix.mobile.networking.models.common.dispensary.DispensaryOpenStatusesDTO
import melvetix.mobile.networking.models.menu.FeaturedMenuDealDTO
import melvetix.mobile.networking.models.schedule.DispensaryWeekScheduleDTO
import melvetix.mobile.networking.models.schedule.LegacyDispensaryScheduleDTO
import melvetix.mobile.networking.models.schedule.LegacyScheduleDTO

@Serializable
class DispensaryDTO(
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
    @Contextual
    val lastMenuUpdate: ZonedDateTime? = null,
    val locations: List<DispensaryLocationsDTO>? = null,
    val logoUrl: String? = null,
    val logoImage: String? = null,
    val name: String? = null,
    val phone: String? = null,
    val photos: List<DispensaryPhotoDTO>? = null,
    val primaryLocation: LatLonDTO? = null,
    val rating: Float? = null,
    val starRating: Float? = null,
    val retailType: String? = null,
    val reviewCount: Int? = null,
    val numberOfReviews: Int? = null,
    val schedule: LegacyDispensaryScheduleDTO? = null,
    val schedules: DispensaryWeekScheduleDTO? = null,
    val state: String? = null,
    val tags: List<DispensaryTagsDTO>? = null,
    val flags: List<String>? = null,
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
    val uberEatsStoreUrl: String? = null,
    val featureTier: String? = null,
    val melvetixListYears: List<Int>? = null,
    val headerTags: List<DispensaryTagsDTO>? = null,
    val distanceMi: Double? = null,
    val currentStatuses: DispensaryOpenStatusesDTO? = null,
)
