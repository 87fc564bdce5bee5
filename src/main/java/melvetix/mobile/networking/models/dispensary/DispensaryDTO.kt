/*
 * Turns a dispensary payload, in which every field may be missing, into the app's Dispensary
 * model. The serializable data class holds the raw values, including several pairs of alternate
 * fields that toDispensary merges with a fixed precedence. toDispensary builds schedules and open
 * statuses only when a time zone is present. It hands flags to parseDispensaryFlags, coordinates
 * to toDispensaryLocations and the delivery area to getDeliveryServiceArea. Those helpers read
 * only the DTO or their arguments and share no state, so their call order does not matter.
 */
package melvetix.mobile.networking.models.dispensary

import java.time.ZonedDateTime
import kotlinx.datetime.TimeZone
import kotlinx.serialization.Serializable
import melvetix.mobile.core.datetime.NativeDateTimeFactory
import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer
import melvetix.mobile.core.serialization.NullableNativeTimeZoneSerializer
import melvetix.mobile.core.units.Miles
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.dispensary.Address
import melvetix.mobile.models.dispensary.DeliveryServiceArea
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.DispensaryFlag
import melvetix.mobile.models.dispensary.DispensaryLocation
import melvetix.mobile.models.dispensary.DispensaryOpenStatuses
import melvetix.mobile.models.dispensary.OrderIntegrationPartner
import melvetix.mobile.models.dispensary.OrderMedIdCondition
import melvetix.mobile.models.dispensary.PaymentMethod
import melvetix.mobile.models.dispensary.RetailType
import melvetix.mobile.models.dispensary.Schedule
import melvetix.mobile.models.dispensary.Tier
import melvetix.mobile.networking.models.common.LatLonDTO
import melvetix.mobile.networking.models.common.PhotoDTO
import melvetix.mobile.networking.models.common.distanceTo
import melvetix.mobile.networking.models.common.toCoordinate
import melvetix.mobile.networking.models.common.toDispensaryLocation
import melvetix.mobile.networking.models.common.toPhoto
import melvetix.mobile.networking.models.menu.FeaturedMenuDealDTO
import melvetix.mobile.networking.models.menu.toFeaturedMenuDeal

/**
 * Every property defaults to null, so a key missing from the payload leaves that property null
 * instead of failing deserialization. The date-time and time zone use custom nullable serializers.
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

/**
 * Required text fields fall back to empty strings and id falls back to 0L, so even a DTO with no
 * fields set yields a Dispensary.
 */
fun DispensaryDTO.toDispensary(): Dispensary {
    // The current time is read once, so the store, pickup and delivery schedules are all computed
    // against the same instant.
    val now: ZonedDateTime = NativeDateTimeFactory.now()

    val primaryTimeZone: TimeZone? = timeZone

    val schedules: Schedule?
    val pickupSchedule: Schedule?
    val deliverySchedule: Schedule?
    val statuses: DispensaryOpenStatuses?

    if (primaryTimeZone != null) {
        // The newer schedules object wins. The legacy weekly schedule is used only when schedules
        // is absent or its toStoreSchedule result is null.
        schedules = this.schedules?.toStoreSchedule(now, primaryTimeZone)
            ?: this.schedule?.weekly?.toSchedule(now, primaryTimeZone)

        // A pickup schedule is built only when hasReservationsEnabled is exactly true. The model's
        // hasReservationsEnabled can still become true from a "pickup" flag, so that case gives
        // true with a null pickupSchedule.
        pickupSchedule = if (hasReservationsEnabled == true) {
            this.schedules?.toPickupSchedule(now, primaryTimeZone)
                ?: this.pickupSchedule?.toSchedule(now, primaryTimeZone)
        } else null

        // Follows the same rule as pickup: delivery needs hasDeliveryEnabled exactly true, or the
        // delivery schedule stays null even when a "delivery" flag is present.
        deliverySchedule = if (hasDeliveryEnabled == true) {
            this.schedules?.toDeliverySchedule(now, primaryTimeZone)
                ?: this.deliverySchedule?.toSchedule(now, primaryTimeZone)
        } else null

        // Open statuses are also converted against the dispensary's own time zone.
        statuses = this.currentStatuses?.toDispensaryOpenStatuses(primaryTimeZone)
    } else {
        // Without a time zone, all four time-based values are null rather than computed in some
        // other zone.
        schedules = null
        pickupSchedule = null
        deliverySchedule = null
        statuses = null
    }

    // Alternate fields merge left to right: rating wins over starRating, reviewCount over
    // numberOfReviews, coverPhotoUrl over coverImage, logoUrl over logoImage. For example, rating
    // null with starRating 4.5f gives starRating 4.5. A missing orderMedIdCondition, or one that
    // fails to parse, becomes OPTIONAL. Unparseable payment methods and integration partners are
    // dropped. A melvetixListYears entry of 2020 becomes "2020 Melvetix List Winner".
    return Dispensary(
        id = id ?: 0L,
        slug = slug ?: "",
        name = name ?: "",
        about = description,
        address = Address(
            address1 = address1 ?: "",
            address2 = address2 ?: "",
            city = city ?: "",
            state = state ?: "",
            postalCode = zip ?: "",
            country = country ?: ""
        ),
        phone = phone,
        email = email,
        website = website,
        timeZone = timeZone,
        schedule = schedules,
        tagline = tagLine,
        locations = locations?.toDispensaryLocations(primaryLocation) ?: emptyList(),
        primaryLocation = primaryLocation?.toCoordinate(),
        coverImage = coverPhotoUrl ?: coverImage ?: "",
        logoImage = logoUrl ?: logoImage ?: "",
        retailType = RetailType.fromKey(retailType ?: ""),
        updates = recentUpdates?.map { it.toDispensaryUpdate() } ?: emptyList(),
        photos = photos?.map { it.toPhoto() } ?: emptyList(),
        hasReservationsEnabled = hasReservationsEnabled ?: (flags?.contains("pickup") ?: false),
        hasDeliveryEnabled = hasDeliveryEnabled ?: (flags?.contains("delivery") ?: false),
        lastMenuUpdate = lastMenuUpdate,
        featureTier = featureTier?.let { Tier.from(it) } ?: Tier.UNKNOWN,
        numberOfReviews = reviewCount ?: numberOfReviews,
        starRating = (rating ?: starRating)?.toDouble(),
        merchandisingCampaignId = merchandisingCampaignId ?: merchandisedCampaignId,
        flags = parseDispensaryFlags(),
        specialCheckoutInstructions = specialCheckoutInstructions ?: "",
        pickupSchedule = pickupSchedule,
        deliverySchedule = deliverySchedule,
        preorderEnabled = preorderEnabled ?: false,
        hasJaneCheckoutEnabled = hasJaneCheckoutEnabled ?: false,
        menuSyncOptionId = menuSyncOptionId,
        deliveryPaymentMethods = deliveryPaymentMethods?.mapNotNull { PaymentMethod.parse(it) } ?: emptyList(),
        pickupPaymentMethods = pickupPaymentMethods?.mapNotNull { PaymentMethod.parse(it) } ?: emptyList(),
        pickupTimeEstimate = pickupTimeEstimate ?: "",
        deliveryServiceArea = getDeliveryServiceArea(),
        featuredDeal = featuredDeal?.toFeaturedMenuDeal(),
        followerCount = followerCount ?: 0,
        scheduledDeliveryEnabled = scheduledDeliveryEnabled ?: false,
        licenseNumber = licenseNumber,
        onlineFulfillmentEnabled = onlineFulfillmentEnabled,
        orderMedIdCondition = OrderMedIdCondition.parse(orderMedIdCondition ?: "") ?: OrderMedIdCondition.OPTIONAL,
        orderIntegrationPartners = orderIntegrationPartners?.mapNotNull { OrderIntegrationPartner.fromSlug(it) }
            ?: emptyList(),
        uberEatsStoreUrl = uberEatsStoreUrl ?: "",
        melvetixListAwards = melvetixListYears?.map { "${it.toLong()} Melvetix List Winner" } ?: emptyList(),
        headerTags = headerTags ?: emptyList(),
        distanceMi = distanceMi?.let { Miles(it.toDouble()) },
        currentStatuses = statuses,
        treezPayEnabled = treezPayEnabled ?: false,
    )
}

/**
 * Collects flags in a mutable set, so a flag reached from both a tag and a boolean appears once.
 * The returned list keeps insertion order: tag-derived flags first, then the ADA, ATM,
 * veteran-discount and debit additions.
 */
fun DispensaryDTO.parseDispensaryFlags(): List<DispensaryFlag> {
    val result = mutableSetOf<DispensaryFlag>()
    // Both tags and flags feed the same parser. Strings for which DispensaryFlag.parse returns
    // null are skipped.
    val allTags = (tags ?: emptyList()) + (flags ?: emptyList())

    for (tag in allTags) {
        DispensaryFlag.parse(tag)?.let(result::add)
    }

    // These booleans add a flag only when exactly true. Null or false adds nothing and never
    // removes a flag already parsed from a tag.
    if (isAdaAccessible == true) {
        result += DispensaryFlag.ADA
    }

    if (hasAtm == true) {
        result += DispensaryFlag.ATM
    }

    if (hasVeteranDiscount == true) {
        result += DispensaryFlag.VETERAN_DISCOUNT
    }

    // This checks the raw pickup payment strings for an exact, case-sensitive "debit", independent
    // of PaymentMethod.parse.
    if (pickupPaymentMethods?.contains("debit") == true) {
        result += DispensaryFlag.ACCEPTS_DEBIT
    }

    return result.toList()
}

// With several locations, the one closest to the primary coordinate is treated as primary.
fun List<LatLonDTO>.toDispensaryLocations(primaryLocation: LatLonDTO?): List<DispensaryLocation> {
    // A primary coordinate equal to Coordinate.NONE is treated the same as a missing one.
    val primary = primaryLocation?.toCoordinate()
    return if (primary != null && primary != Coordinate.NONE) {
        if (isEmpty()) {
            emptyList()
        } else if (size == 1) {
            // A single entry is marked primary without checking its distance or whether its lat
            // and lon are set.
            listOf(DispensaryLocation(isPrimary = true, latLng = first().toCoordinate()))
        } else {
            // Entries with null lat or lon are left out of the distance comparison. On a tie,
            // minByOrNull keeps the first closest entry. If every entry lacks coordinates,
            // primaryDTO is null.
            val primaryDTO = filter { it.lat != null && it.lon != null }
                .minByOrNull { primary.distanceTo(it.toCoordinate()) }
            // Each entry is converted with the chosen primary for comparison. Entries whose
            // conversion returns null are dropped, so the result can be shorter than the input.
            mapNotNull { it.toDispensaryLocation(primaryDTO) }
        }
    } else {
        // With no usable primary coordinate, no entry is passed as the primary reference.
        mapNotNull { it.toDispensaryLocation(null) }
    }
}

/**
 * Picks the first available source: the service-area info, then the ranges, then the user's
 * service area, and finally DeliveryServiceArea.NONE.
 */
fun DispensaryDTO.getDeliveryServiceArea(): DeliveryServiceArea {
    // Info whose conversion yields null falls through to the next source.
    deliveryServiceAreaInfo?.toDeliveryServiceArea()?.let { return it }
    // Unlike the info step, ranges return as soon as the object itself is present.
    deliveryServiceAreaRanges?.let { return it.toDeliveryServiceArea() }
    return userServiceArea?.toDeliveryServiceArea() ?: DeliveryServiceArea.NONE
}
