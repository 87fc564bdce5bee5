/*
 * A serializable record of one dispensary as the networking layer receives it, with every property
 * nullable and defaulting to null, so any JSON key that is absent decodes to null rather than
 * failing. The menu-update time and the time zone go through custom nullable serializers instead
 * of the library defaults. The class defines value equality and a matching hash over all of its
 * properties, listed in the same constructor order in both methods, so instances can be compared
 * or used as set and map keys. Most properties are private, so inside this class only equals and
 * hashCode read them.
 */
package melvetix.mobile.networking.models

import java.time.ZonedDateTime
import kotlinx.datetime.TimeZone
import kotlinx.serialization.Serializable
import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer
import melvetix.mobile.core.serialization.NullableNativeTimeZoneSerializer
import melvetix.mobile.networking.models.common.dispensary.DispensaryOpenStatusesDTO
import melvetix.mobile.networking.models.menu.FeaturedMenuDealDTO
import melvetix.mobile.networking.models.schedule.DispensaryWeekScheduleDTO
import melvetix.mobile.networking.models.schedule.LegacyDispensaryScheduleDTO
import melvetix.mobile.networking.models.schedule.LegacyScheduleDTO

/**
 * Kotlin classes are final by default and this one is not open, so every DispensaryDTO is exactly
 * this type. That lets equals compare the private fields of both sides directly.
 */
@Serializable
class DispensaryDTO(
  private val id: Long? = null,
  private val slug: String? = null,
  private val address1: String? = null,
  private val address2: String? = null,
  private val city: String? = null,
  private val country: String? = null,
  private val coverPhotoUrl: String? = null,
  private val coverImage: String? = null,
  private val description: String? = null,
  private val email: String? = null,
  private val hasAtm: Boolean? = null,
  private val hasReservationsEnabled: Boolean? = null,
  private val hasDeliveryEnabled: Boolean? = null,
  private val hasVeteranDiscount: Boolean? = null,
  private val isAdaAccessible: Boolean? = null,
  @Serializable(with = NullableNativeDateTimeSerializer::class)
  private val lastMenuUpdate: ZonedDateTime? = null,
  private val locations: List<LatLonDTO>? = null,
  private val logoUrl: String? = null,
  private val logoImage: String? = null,
  private val name: String? = null,
  private val phone: String? = null,
  private val photos: List<PhotoDTO>? = null,
  private val primaryLocation: LatLonDTO? = null,
  private val rating: Float? = null,
  private val starRating: Float? = null,
  private val retailType: String? = null,
  private val reviewCount: Int? = null,
  private val numberOfReviews: Int? = null,
  private val schedule: LegacyDispensaryScheduleDTO? = null,
  private val schedules: DispensaryWeekScheduleDTO? = null,
  private val state: String? = null,
  private val tags: List<String>? = null,
  private val flags: List<String>? = null,
  @Serializable(with = NullableNativeTimeZoneSerializer::class)
  private val timeZone: TimeZone? = null,
  private val website: String? = null,
  private val zip: String? = null,
  private val specialCheckoutInstructions: String? = null,
  private val pickupSchedule: LegacyScheduleDTO? = null,
  private val deliverySchedule: LegacyScheduleDTO? = null,
  private val preorderEnabled: Boolean? = null,
  private val hasJaneCheckoutEnabled: Boolean? = null,
  private val menuSyncOptionId: Int? = null,
  private val tagLine: String? = null,
  private val deliveryPaymentMethods: List<String>? = null,
  private val pickupPaymentMethods: List<String>? = null,
  private val inStorePaymentsAccepted: Boolean? = null,
  private val pickupTimeEstimate: String? = null,
  private val deliveryServiceAreaInfo: DeliveryServiceAreaDTO? = null,
  private val userServiceArea: DeliveryServiceAreaDTO? = null,
  private val deliveryServiceAreaRanges: DeliveryServiceAreaRangesDTO? = null,
  private val featuredDeal: FeaturedMenuDealDTO? = null,
  private val merchandisingCampaignId: Long? = null,
  private val merchandisedCampaignId: Long? = null,
  private val followerCount: Int? = null,
  private val scheduledDeliveryEnabled: Boolean? = null,
  val licenseNumber: String? = null,
  val onlineFulfillmentEnabled: Boolean? = null,
  val orderMedIdCondition: String? = null,
  val uberEatsStoreUrl: String? = null,
  val featureTier: String? = null,
  val melvetixListYears: List<Long>? = null,
  val headerTags: List<String>? = null,
  val distanceMi: Double? = null,
  val currentStatuses: DispensaryOpenStatusesDTO? = null,
) {
  // Returns true only if every one of the properties matches, compared one at a time in
  // constructor order. The first mismatch returns false at once, so later fields are not examined.
  override fun equals(other: Any?): Boolean {
    // Shortcut for the same reference. It also makes an instance equal to itself without walking
    // every field.
    if (this === other) return true
    // Rejects null and any other type. The smart cast that follows is what allows reading other's
    // private properties below.
    if (other !is DispensaryDTO) return false

    // Nullable `!=` is null-safe, so two nulls count as equal and a null never equals a value. For
    // example, id 5 against null returns false here.
    if (id != other.id) return false
    if (slug != other.slug) return false
    if (address1 != other.address1) return false
    if (address2 != other.address2) return false
    if (city != other.city) return false
    if (country != other.country) return false
    if (coverPhotoUrl != other.coverPhotoUrl) return false
    if (coverImage != other.coverImage) return false
    if (description != other.description) return false
    if (email != other.email) return false
    if (hasAtm != other.hasAtm) return false
    if (hasReservationsEnabled != other.hasReservationsEnabled) return false
    if (hasDeliveryEnabled != other.hasDeliveryEnabled) return false
    if (hasVeteranDiscount != other.hasVeteranDiscount) return false
    if (isAdaAccessible != other.isAdaAccessible) return false
    // ZonedDateTime equality compares the local date-time, the offset and the zone. Two values for
    // the same instant in different zones are therefore unequal.
    if (lastMenuUpdate != other.lastMenuUpdate) return false
    // List equality needs the same elements in the same order. A null list and an empty list are
    // not equal.
    if (locations != other.locations) return false
    if (logoUrl != other.logoUrl) return false
    if (logoImage != other.logoImage) return false
    if (name != other.name) return false
    if (phone != other.phone) return false
    if (photos != other.photos) return false
    if (primaryLocation != other.primaryLocation) return false
    if (rating != other.rating) return false
    if (starRating != other.starRating) return false
    if (retailType != other.retailType) return false
    if (reviewCount != other.reviewCount) return false
    if (numberOfReviews != other.numberOfReviews) return false
    // Both schedule shapes are compared. Their equality rests on the equals of the schedule DTO
    // types themselves.
    if (schedule != other.schedule) return false
    if (schedules != other.schedules) return false
    if (state != other.state) return false
    if (tags != other.tags) return false
    if (flags != other.flags) return false
    // Two decoded time zones match only by TimeZone's own equals.
    if (timeZone != other.timeZone) return false
    if (website != other.website) return false
    if (zip != other.zip) return false
    if (specialCheckoutInstructions != other.specialCheckoutInstructions) return false
    if (pickupSchedule != other.pickupSchedule) return false
    if (deliverySchedule != other.deliverySchedule) return false
    if (preorderEnabled != other.preorderEnabled) return false
    if (hasJaneCheckoutEnabled != other.hasJaneCheckoutEnabled) return false
    if (menuSyncOptionId != other.menuSyncOptionId) return false
    if (tagLine != other.tagLine) return false
    if (deliveryPaymentMethods != other.deliveryPaymentMethods) return false
    if (pickupPaymentMethods != other.pickupPaymentMethods) return false
    if (inStorePaymentsAccepted != other.inStorePaymentsAccepted) return false
    if (pickupTimeEstimate != other.pickupTimeEstimate) return false
    if (deliveryServiceAreaInfo != other.deliveryServiceAreaInfo) return false
    if (userServiceArea != other.userServiceArea) return false
    if (deliveryServiceAreaRanges != other.deliveryServiceAreaRanges) return false
    // The nested deal, service-area and status objects each compare through their own equals.
    if (featuredDeal != other.featuredDeal) return false
    if (merchandisingCampaignId != other.merchandisingCampaignId) return false
    if (merchandisedCampaignId != other.merchandisedCampaignId) return false
    if (followerCount != other.followerCount) return false
    if (scheduledDeliveryEnabled != other.scheduledDeliveryEnabled) return false
    if (licenseNumber != other.licenseNumber) return false
    if (onlineFulfillmentEnabled != other.onlineFulfillmentEnabled) return false
    if (orderMedIdCondition != other.orderMedIdCondition) return false
    if (uberEatsStoreUrl != other.uberEatsStoreUrl) return false
    if (featureTier != other.featureTier) return false
    // Element-wise comparison of boxed Long values, in order.
    if (melvetixListYears != other.melvetixListYears) return false
    if (headerTags != other.headerTags) return false
    // Compared as objects, so boxed Double.equals semantics apply
    if ((distanceMi as Any?) != (other.distanceMi as Any?)) return false
    // The Any? cast on the line above means a NaN distance equals another NaN and 0.0 differs from
    // -0.0. This agrees with Double.hashCode used for distanceMi in hashCode.
    if (currentStatuses != other.currentStatuses) return false

    // Reached only when all the per-field checks above have passed.
    return true
  }

  // Builds the hash with the usual 31-multiplier scheme over the same properties, in the same
  // order, that equals compares. Any two instances that equals accepts therefore hash alike. Int
  // overflow wraps silently and is harmless here.
  override fun hashCode(): Int {
    // Seeds the result with the first field. Long.hashCode folds the high 32 bits into the low
    // ones, so id 1 gives 1 and a null id gives 0.
    var result = id?.hashCode() ?: 0
    // Each step multiplies the running value by 31 and adds the next field's hash, with null
    // adding 0. With id 1 and slug null the result after this line is 31.
    result = 31 * result + (slug?.hashCode() ?: 0)
    result = 31 * result + (address1?.hashCode() ?: 0)
    result = 31 * result + (address2?.hashCode() ?: 0)
    result = 31 * result + (city?.hashCode() ?: 0)
    result = 31 * result + (country?.hashCode() ?: 0)
    result = 31 * result + (coverPhotoUrl?.hashCode() ?: 0)
    result = 31 * result + (coverImage?.hashCode() ?: 0)
    result = 31 * result + (description?.hashCode() ?: 0)
    result = 31 * result + (email?.hashCode() ?: 0)
    result = 31 * result + (hasAtm?.hashCode() ?: 0)
    result = 31 * result + (hasReservationsEnabled?.hashCode() ?: 0)
    result = 31 * result + (hasDeliveryEnabled?.hashCode() ?: 0)
    result = 31 * result + (hasVeteranDiscount?.hashCode() ?: 0)
    result = 31 * result + (isAdaAccessible?.hashCode() ?: 0)
    result = 31 * result + (lastMenuUpdate?.hashCode() ?: 0)
    // List.hashCode depends on element order, matching the ordered comparison in equals. An empty
    // list hashes to 1, which keeps it apart from a null list at 0.
    result = 31 * result + (locations?.hashCode() ?: 0)
    result = 31 * result + (logoUrl?.hashCode() ?: 0)
    result = 31 * result + (logoImage?.hashCode() ?: 0)
    result = 31 * result + (name?.hashCode() ?: 0)
    result = 31 * result + (phone?.hashCode() ?: 0)
    result = 31 * result + (photos?.hashCode() ?: 0)
    result = 31 * result + (primaryLocation?.hashCode() ?: 0)
    // Float.hashCode is based on the bit pattern of the value.
    result = 31 * result + (rating?.hashCode() ?: 0)
    result = 31 * result + (starRating?.hashCode() ?: 0)
    result = 31 * result + (retailType?.hashCode() ?: 0)
    result = 31 * result + (reviewCount?.hashCode() ?: 0)
    result = 31 * result + (numberOfReviews?.hashCode() ?: 0)
    result = 31 * result + (schedule?.hashCode() ?: 0)
    result = 31 * result + (schedules?.hashCode() ?: 0)
    result = 31 * result + (state?.hashCode() ?: 0)
    result = 31 * result + (tags?.hashCode() ?: 0)
    result = 31 * result + (flags?.hashCode() ?: 0)
    // Relies on TimeZone.hashCode being consistent with its equals.
    result = 31 * result + (timeZone?.hashCode() ?: 0)
    result = 31 * result + (website?.hashCode() ?: 0)
    result = 31 * result + (zip?.hashCode() ?: 0)
    result = 31 * result + (specialCheckoutInstructions?.hashCode() ?: 0)
    result = 31 * result + (pickupSchedule?.hashCode() ?: 0)
    result = 31 * result + (deliverySchedule?.hashCode() ?: 0)
    result = 31 * result + (preorderEnabled?.hashCode() ?: 0)
    result = 31 * result + (hasJaneCheckoutEnabled?.hashCode() ?: 0)
    result = 31 * result + (menuSyncOptionId?.hashCode() ?: 0)
    result = 31 * result + (tagLine?.hashCode() ?: 0)
    result = 31 * result + (deliveryPaymentMethods?.hashCode() ?: 0)
    result = 31 * result + (pickupPaymentMethods?.hashCode() ?: 0)
    result = 31 * result + (inStorePaymentsAccepted?.hashCode() ?: 0)
    result = 31 * result + (pickupTimeEstimate?.hashCode() ?: 0)
    result = 31 * result + (deliveryServiceAreaInfo?.hashCode() ?: 0)
    result = 31 * result + (userServiceArea?.hashCode() ?: 0)
    result = 31 * result + (deliveryServiceAreaRanges?.hashCode() ?: 0)
    result = 31 * result + (featuredDeal?.hashCode() ?: 0)
    result = 31 * result + (merchandisingCampaignId?.hashCode() ?: 0)
    result = 31 * result + (merchandisedCampaignId?.hashCode() ?: 0)
    result = 31 * result + (followerCount?.hashCode() ?: 0)
    result = 31 * result + (scheduledDeliveryEnabled?.hashCode() ?: 0)
    result = 31 * result + (licenseNumber?.hashCode() ?: 0)
    result = 31 * result + (onlineFulfillmentEnabled?.hashCode() ?: 0)
    result = 31 * result + (orderMedIdCondition?.hashCode() ?: 0)
    result = 31 * result + (uberEatsStoreUrl?.hashCode() ?: 0)
    result = 31 * result + (featureTier?.hashCode() ?: 0)
    result = 31 * result + (melvetixListYears?.hashCode() ?: 0)
    result = 31 * result + (headerTags?.hashCode() ?: 0)
    // Double.hashCode hashes the bit pattern. This is why equals compares distanceMi as boxed
    // objects: for example, 0.0 and -0.0 have different bits and so must not be treated as equal.
    result = 31 * result + (distanceMi?.hashCode() ?: 0)
    result = 31 * result + (currentStatuses?.hashCode() ?: 0)
    // After the 64 fields the seed has been multiplied by 31 sixty-three times. Because of that,
    // swapping the values of two fields usually changes the hash.
    return result
  }
}
