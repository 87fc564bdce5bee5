/*
 * Holds a dispensary's listing, contact, schedule, ordering and promotion data as a serializable
 * value, with a default on every property so decoding still works when keys are absent. Calling
 * the constructor with no arguments gives an empty value, which is kept as the shared NONE. The
 * extension properties at the end read only the flags list to derive badge and storefront status.
 */
package melvetix.mobile.models.dispensary

import java.time.ZonedDateTime
import kotlinx.datetime.TimeZone
import kotlinx.serialization.Serializable
import melvetix.mobile.core.serialization.NativeTimeZoneSerializer
import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer
import melvetix.mobile.core.units.Miles
import melvetix.mobile.models.Coordinate

/**
 * The time zone and last menu update use the custom serializers named on them. Missing keys take
 * the defaults: id -1, empty strings and lists, and null or enum fallbacks.
 */
@Serializable
data class Dispensary(
  val id: Long = -1,
  val slug: String = "",
  val analyticsType: String = "",
  val name: String = "",
  val about: String? = null,
  val address: Address? = null,
  val phone: String? = null,
  val email: String? = null,
  val website: String? = null,
  @Serializable(NativeTimeZoneSerializer::class)
  val timeZone: TimeZone? = null,
  val schedule: Schedule? = null,
  val tagline: String? = null,
  val locations: List<DispensaryLocation> = listOf(),
  val primaryLocation: Coordinate? = null,
  val coverImage: String = "",
  val logoImage: String = "",
  val featuredUrl: String? = null,
  val retailType: RetailType? = null,
  val updates: List<DispensaryUpdate> = listOf(),
  val photos: List<Photo> = listOf(),
  val hasReservationsEnabled: Boolean = false,
  val hasDeliveryEnabled: Boolean = false,
  @Serializable(NullableNativeDateTimeSerializer::class)
  val lastMenuUpdate: ZonedDateTime? = null,
  val premiumRank: PremiumRank? = null,
  val isAd: Boolean = false,
  val mapMarkerLevel: MapMarkerLevel = MapMarkerLevel.BASIC,
  val featureTier: Tier = Tier.UNKNOWN,
  val numberOfReviews: Int? = null,
  val starRating: Double? = null,
  val userContext: DispensaryUserContext = DispensaryUserContext.NONE,
  val merchandisingCampaignId: Long? = null,
  val flags: List<DispensaryFlag> = listOf(),
  val specialCheckoutInstructions: String = "",
  val pickupSchedule: Schedule? = null,
  val deliverySchedule: Schedule? = null,
  val preorderEnabled: Boolean = false,
  val hasJaneCheckoutEnabled: Boolean = false,
  val menuSyncOptionId: Int? = null,
  val deliveryPaymentMethods: List<PaymentMethod> = listOf(),
  val pickupPaymentMethods: List<PaymentMethod> = listOf(),
  val pickupTimeEstimate: String = "",
  val deliveryServiceArea: DeliveryServiceArea = DeliveryServiceArea.NONE,
  val merchandisedCampaigns: List<MerchandisedCampaign> = listOf(),
  val featuredDeal: FeaturedMenuDeal? = null,
  val promotions: List<DispensaryPromotion> = listOf(),
  val followerCount: Int = 0,
  val scheduledDeliveryEnabled: Boolean = false,
  val licenseNumber: String? = null,
  val onlineFulfillmentEnabled: Boolean? = null,
  val orderMedIdCondition: OrderMedIdCondition = OrderMedIdCondition.OPTIONAL,
  val orderIntegrationPartners: List<OrderIntegrationPartner> = listOf(),
  val uberEatsStoreUrl: String = "",
  val melvetixListAwards: List<String> = listOf(),
  val headerTags: List<String> = listOf(),
  val distanceMi: Miles? = null,
  val currentStatuses: DispensaryOpenStatuses? = null,
  val treezPayEnabled: Boolean = false
) {
  companion object {
    /**
     * Built entirely from defaults, so it can stand in where a dispensary is required but none is
     * loaded. Data class equality compares every property, so any instance left at all defaults
     * equals NONE.
     */
    val NONE: Dispensary = Dispensary()
  }
}

/**
 * Only membership is checked, so a flag that appears twice counts the same as once, and an empty
 * list gives false.
 */
val Dispensary.isIndigenous: Boolean
    get() = flags.contains(DispensaryFlag.INDIGENOUS)

val Dispensary.isMelvetixListWinner: Boolean
    get() = flags.contains(DispensaryFlag.MELVETIX_LIST_BADGE)

/**
 * True only when DELIVERY is present and STOREFRONT is absent. For example, [DELIVERY] gives true,
 * [DELIVERY, STOREFRONT] gives false, and an empty list gives false.
 */
val Dispensary.isDeliveryOnly: Boolean
    get() = flags.contains(DispensaryFlag.DELIVERY)
            && !flags.contains(DispensaryFlag.STOREFRONT)
