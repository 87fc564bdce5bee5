/*
 * Carries a dispensary record as decoded through kotlinx.serialization, with nested DTOs for
 * locations, photos, schedules, payment methods, service areas and open statuses, each decoded by
 * its own serializer. Several properties hold overlapping data in two shapes, such as rating and
 * starRating, reviewCount and numberOfReviews, or schedule and schedules, and nothing here
 * reconciles them, so callers must pick one and handle the other being null. The @Contextual mark
 * on lastMenuUpdate means the Json instance must register a ZonedDateTime serializer in its
 * SerializersModule, or serializing this class fails at runtime.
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

// Every field is optional in the serialized form and falls back to null when absent.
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
  val lastMenuUpdate: @Contextual ZonedDateTime? = null,
  val locations: List<DispensaryLocationDTO>? = null,
  val logoUrl: String? = null,
  val logoImage: String? = null,
  val name: String? = null,
  val phone: String? = null,
  val photos: List<PhotoDTO>? = null,
  val primaryLocation: LatLonDTO? = null,
  val rating: Float? = null,
  val starRating: Float? = null,
  val retailType: String? = null,
  val reviewCount: Int? = null,
  val numberOfReviews: Int? = null,
  val schedule: LegacyDispensaryScheduleDTO? = null,
  val schedules: DispensaryWeekScheduleDTO? = null,
  val state: String? = null,
  val tags: List<TagDTO>? = null,
  val flags: List<FlagDTO>? = null,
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
  val deliveryPaymentMethods: List<PaymentMethodDTO>? = null,
  val pickupPaymentMethods: List<PaymentMethodDTO>? = null,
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
  val melvetixListYears: List<String>? = null,
  val headerTags: List<HeaderTagDtoDTO>? = null,
  val distanceMi: Double? = null,
  val currentStatuses: DispensaryOpenStatusesDTO? = null,
) {
  // Replaces the compiler-generated data class toString with a hand-written one, while equals,
  // hashCode, copy and componentN stay generated from the constructor properties. Since the text
  // is typed out by hand, a property added to the constructor does not appear here until it is
  // added to the template as well, even though the generated equals and copy pick it up at once.
  override fun toString(): String {
    // Properties print in declaration order as name=value, absent ones as the text null, and
    // nested DTOs and lists through their own toString. For example, DispensaryDTO(id = 5, name =
    // "A") yields "DispensaryDTO(id=5, slug=null, address1=null, ..." with name=A further along.
    return "DispensaryDTO(id=$id, slug=$slug, address1=$address1, address2=$address2, city=$city, country=$country, coverPhotoUrl=$coverPhotoUrl, coverImage=$coverImage, description=$description, email=$email, hasAtm=$hasAtm, hasReservationsEnabled=$hasReservationsEnabled, hasDeliveryEnabled=$hasDeliveryEnabled, hasVeteranDiscount=$hasVeteranDiscount, isAdaAccessible=$isAdaAccessible, lastMenuUpdate=$lastMenuUpdate, locations=$locations, logoUrl=$logoUrl, logoImage=$logoImage, name=$name, phone=$phone, photos=$photos, primaryLocation=$primaryLocation, rating=$rating, starRating=$starRating, retailType=$retailType, reviewCount=$reviewCount, numberOfReviews=$numberOfReviews, schedule=$schedule, schedules=$schedules, state=$state, tags=$tags, flags=$flags, timeZone=$timeZone, website=$website, zip=$zip, specialCheckoutInstructions=$specialCheckoutInstructions, pickupSchedule=$pickupSchedule, deliverySchedule=$deliverySchedule, preorderEnabled=$preorderEnabled, hasJaneCheckoutEnabled=$hasJaneCheckoutEnabled, menuSyncOptionId=$menuSyncOptionId, tagLine=$tagLine, deliveryPaymentMethods=$deliveryPaymentMethods, pickupPaymentMethods=$pickupPaymentMethods, inStorePaymentsAccepted=$inStorePaymentsAccepted, pickupTimeEstimate=$pickupTimeEstimate, deliveryServiceAreaInfo=$deliveryServiceAreaInfo, userServiceArea=$userServiceArea, deliveryServiceAreaRanges=$deliveryServiceAreaRanges, featuredDeal=$featuredDeal, merchandisingCampaignId=$merchandisingCampaignId, merchandisedCampaignId=$merchandisedCampaignId, followerCount=$followerCount, scheduledDeliveryEnabled=$scheduledDeliveryEnabled, licenseNumber=$licenseNumber, onlineFulfillmentEnabled=$onlineFulfillmentEnabled, orderMedIdCondition=$orderMedIdCondition, uberEatsStoreUrl=$uberEatsStoreUrl, featureTier=$featureTier, melvetixListYears=$melvetixListYears, headerTags=$headerTags, distanceMi=$distanceMi, currentStatuses=$currentStatuses)"
  }
}
