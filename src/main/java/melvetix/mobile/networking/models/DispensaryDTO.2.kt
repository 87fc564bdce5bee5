/*
 * Holds one dispensary record as decoded from JSON by kotlinx.serialization, covering address,
 * contact, ratings, schedules, delivery areas, payment options, deals and open status. Every
 * property is nullable and defaults to null, so a payload that leaves a key out still decodes, and
 * the field is simply null. Properties marked @SerialName read a different JSON key than their
 * Kotlin name, mostly snake_case ones. The others use the property name itself as the key, unless
 * the Json instance applies a naming strategy.
 */
package melvetix.mobile.networking.models

import java.time.ZonedDateTime
import kotlinx.datetime.TimeZone
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import melvetix.mobile.networking.models.common.dispensary.DispensaryOpenStatusesDTO
import melvetix.mobile.networking.models.menu.FeaturedMenuDealDTO
import melvetix.mobile.networking.models.schedule.DispensaryWeekScheduleDTO
import melvetix.mobile.networking.models.schedule.LegacyDispensaryScheduleDTO
import melvetix.mobile.networking.models.schedule.LegacyScheduleDTO

@Serializable
internal data class DispensaryDTO(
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
    @SerialName("adaAccessible") val isAdaAccessible: Boolean? = null,
    @SerialName("lastInventoryUpload") @Contextual val lastMenuUpdate: ZonedDateTime? = null,
    val locations: List<@Contextual Any>? = null,
    @SerialName("imageUrl") val logoUrl: String? = null,
    val logoImage: String? = null,
    val name: String? = null,
    val phone: String? = null,
    val photos: List<@Contextual Any>? = null,
    @SerialName("location") val primaryLocation: LatLonDTO? = null,
    val rating: Float? = null,
    @SerialName("star_rating") val starRating: Float? = null,
    @SerialName("retail_type") val retailType: String? = null,
    @SerialName("review_count") val reviewCount: Int? = null,
    @SerialName("num_reviews")  val numberOfReviews: Int? = null,
    val schedule: LegacyDispensaryScheduleDTO? = null,
    val schedules: DispensaryWeekScheduleDTO? = null,
    val state: String? = null,
    val tags: List<@Contextual Any>? = null,
    val flags: List<@Contextual Any>? = null,
    @Contextual val timeZone: TimeZone? = null,
    val website: String? = null,
    val zip: String? = null,
    @SerialName("special_checkout_instructions") val specialCheckoutInstructions: String? = null,
    val pickupSchedule: LegacyScheduleDTO? = null,
    val deliverySchedule: LegacyScheduleDTO? = null,
    val preorderEnabled: Boolean? = null,
    val hasJaneCheckoutEnabled: Boolean? = null,
    val menuSyncOptionId: Int? = null,
    val tagLine: String? = null,
    val deliveryPaymentMethods: List<@Contextual Any>? = null,
    val pickupPaymentMethods: List<@Contextual Any>? = null,
    val inStorePaymentsAccepted: Boolean? = null,
    val pickupTimeEstimate: String? = null,
    @SerialName("delivery_service_areas") val deliveryServiceAreaInfo: DeliveryServiceAreaDTO? = null,

    // This is the user's (or their selected location's) service area.
    @SerialName("user_service_area") val userServiceArea: DeliveryServiceAreaDTO? = null,

    // All delivery range information
    @SerialName("delivery_service_area_ranges") val deliveryServiceAreaRanges: DeliveryServiceAreaRangesDTO? = null,

    // Deal info
    val featuredDeal: FeaturedMenuDealDTO? = null,
 
    val merchandisingCampaignId: Long? = null,
    val merchandisedCampaignId: Long? = null,
    val followerCount: Int? = null,
    val scheduledDeliveryEnabled: Boolean? = null,
    val licenseNumber: String? = null,
    val onlineFulfillmentEnabled: Boolean? = null,
    val orderMedIdCondition: String? = null,
    @SerialName("uber_eats_store_url") val uberEatsStoreUrl: String? = null,
    val featureTier: String? = null,
    val melvetixListYears: List<String>? = null,
    val headerTags: List<@Contextual Any>? = null,
    val distanceMi: Double? = null,
    val currentStatuses: DispensaryOpenStatusesDTO? = null,
)
