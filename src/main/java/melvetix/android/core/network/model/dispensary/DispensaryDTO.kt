/*
 * Converts the nullable, Moshi-parsed dispensary payload into the app's Dispensary model,
 * replacing absent values with empty strings, zero, false, empty lists or the epoch. toDispensary
 * resolves one time zone first and passes it to every schedule conversion and to the
 * last-menu-update timestamp, so all times share that zone. It also merges tag strings and boolean
 * fields into a flag list, picks a delivery service area through getDeliveryServiceArea, and
 * passes the website through sanitizeWebUrl. Nested photos are mapped by toPhoto.
 */
package melvetix.android.core.network.model.dispensary

import android.net.Uri
import com.squareup.moshi.JsonClass
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.datetime.toKotlinTimeZone
import melvetix.android.core.ext.toZoneId
import melvetix.android.core.model.orEpoch
import melvetix.android.core.network.common.orFalse
import melvetix.android.core.network.common.orZero
import melvetix.android.core.network.model.LatLngDTO
import melvetix.android.core.network.model.deal.MenuDealDTO
import melvetix.android.core.network.model.deal.toFeaturedMenuDeal
import melvetix.android.core.network.model.finder.DeliveryServiceAreaRangeDTO
import melvetix.android.core.network.model.finder.toDeliveryServiceArea
import melvetix.android.core.network.model.toDispensaryLocations
import melvetix.android.core.network.model.toLatLng
import melvetix.mobile.logging.Logger
import melvetix.mobile.models.dispensary.Address
import melvetix.mobile.models.dispensary.DeliveryServiceArea
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.DispensaryFlag
import melvetix.mobile.models.dispensary.PaymentMethod
import melvetix.mobile.models.dispensary.Photo
import melvetix.mobile.models.dispensary.RetailType
import melvetix.mobile.models.dispensary.Tier

/**
 * Every property is nullable with a null default, so a payload that leaves out any key still
 * parses; defaults are applied later by toDispensary, not here.
 */
@JsonClass(generateAdapter = true)
data class DispensaryDTO(
    val address1: String? = null,
    val address2: String? = null,
    val city: String? = null,
    val country: String? = null,
    val coverPhotoUrl: String? = null,
    val created: ZonedDateTime? = null,
    val deals: List<LegacyDealDTO>? = null,
    val deliveryPaymentMethods: List<String>? = null,
    val description: String? = null,
    val email: String? = null,
    val featureTier: String? = null,
    val followerCount: Long? = null,
    val hasAtm: Boolean? = null,
    val onlineFulfillmentEnabled: Boolean? = null,
    val hasReservationsEnabled: Boolean? = null,
    val hasDeliveryEnabled: Boolean? = null,
    val hasVeteranDiscount: Boolean? = null,
    val hours: String? = null,
    val id: Long? = null,
    val isApproved: Boolean? = null,
    val isAdaAccessible: Boolean? = null,
    val kioskInstructions: String? = null,
    val lastMenuUpdate: ZonedDateTime? = null,
    val lastModified: ZonedDateTime? = null,
    val licenseNumber: String? = null,
    val locations: List<LatLngDTO>? = null,
    val logoUrl: String? = null,
    val mapMarkerLocations: List<MapMarkerLocationDTO>? = null,
    val name: String? = null,
    val pickupMinutesMinimum: Long? = null,
    val pickupMinutesMaximum: Long? = null,
    val pickupPaymentMethods: List<String>? = null,
    val phone: String? = null,
    val photos: List<PhotoDTO>? = null,
    val pinterestUrl: String? = null,
    val primaryLocation: LatLngDTO? = null,
    val rating: Double? = null,
    val retailType: String? = null,
    val reviewCount: Long? = null,
    val schedules: DispensaryDaySchedulesDTO? = null,
    val preorderEnabled: Boolean? = null,
    val preorderConfigured: Boolean? = null,
    val slug: String? = null,
    val state: String? = null,
    val supportsSmsNotifications: Boolean? = null,
    val tagLine: String? = null,
    val tags: List<String>? = null,
    val timeZone: String? = null,
    val tumblrUrl: String? = null,
    val updates: List<UpdateDTO>? = null,
    val website: String? = null,
    val zip: String? = null,
    val specialCheckoutInstructions: String? = null,
    val deliveryFee: Double? = null,
    val deliveryServiceAreaInfo: DeliveryServiceAreaDTO? = null,
    val deliveryServiceAreaRanges: DeliveryServiceAreaRangeDTO? = null,
    val featuredDeal: MenuDealDTO? = null,
    val mobileFeaturedImage: String? = null,
    val merchandisingCampaignId: Long? = null,
    val scheduledDeliveryEnabled: Boolean? = null,
    val uberEatsStoreUrl: String? = null
) {
    // Photo entry inside the photos list; turned into the model Photo by toPhoto.
    @JsonClass(generateAdapter = true)
    data class PhotoDTO(
        val id: Long? = null,
        val imageUrl: String? = null,
        val created: ZonedDateTime? = null,
    )
}

/**
 * Used here only to record exceptions caught in sanitizeWebUrl.
 */
private val logger = Logger.withContext("DispensaryDTO")

// Keeps the URL only when it has both a scheme and a host; anything else becomes empty.
private fun sanitizeWebUrl(webUrl: String): String {
    // Any exception thrown while parsing is logged and turned into an empty string, so a malformed
    // website never makes the whole dispensary mapping fail.
    return runCatching {
        val uri = Uri.parse(webUrl)
        // A scheme-only value such as a mailto address has no host and is emptied. A bare host
        // with no scheme is also emptied. The empty string passed for a missing website has
        // neither, so it stays empty.
        if ((uri.scheme.isNullOrBlank()) || uri.host.isNullOrBlank()) {
            ""
        } else {
            webUrl
        }
    }.getOrElse { error ->
        logger.error(error.message.orEmpty(), error)
        ""
    }
}

/**
 * Picks one service area by precedence: deliveryServiceAreaInfo first, then
 * deliveryServiceAreaRanges, then DeliveryServiceArea.NONE. The result is never null.
 */
fun DispensaryDTO.getDeliveryServiceArea(): DeliveryServiceArea {
    // This is null when the field is absent or when its conversion yields null; either way the
    // ranges are tried next.
    val serviceAreaInfo = deliveryServiceAreaInfo?.toDeliveryServiceArea()
    return when {
        serviceAreaInfo != null -> serviceAreaInfo
        else -> deliveryServiceAreaRanges?.toDeliveryServiceArea() ?: DeliveryServiceArea.NONE
    }
}

/**
 * Long only because of the field count. Each nullable field gets a fallback, and derived pieces
 * are computed once before the constructor call.
 */
@Suppress("LongMethod")
fun DispensaryDTO.toDispensary(): Dispensary {
    // Falls back to the device zone when timeZone is missing or toZoneId yields null. The store
    // schedule, pickup schedule, delivery schedule and lastMenuUpdate all use this same zone.
    val tz = timeZone?.toZoneId() ?: ZoneId.systemDefault()

    // The list is not de-duplicated. If a tag parses to the same flag that a boolean adds, that
    // flag appears twice.
    val flags = buildList {
        // Tags that DispensaryFlag.parse does not recognise are dropped by mapNotNull.
        addAll(tags.orEmpty().mapNotNull { flag -> DispensaryFlag.parse(flag) })
        if (isAdaAccessible == true) add(DispensaryFlag.ADA)
        if (hasAtm == true) add(DispensaryFlag.ATM)
        if (hasVeteranDiscount == true) add(DispensaryFlag.VETERAN_DISCOUNT)
        // List.contains is an exact, case-sensitive equality check, so only the literal "debit" in
        // pickup methods adds ACCEPTS_DEBIT. Delivery methods are not checked.
        if (pickupPaymentMethods?.contains("debit") == true) add(DispensaryFlag.ACCEPTS_DEBIT)
    }

    // Computed once and used both as primaryLocation and as the reference passed to
    // toDispensaryLocations.
    val location = primaryLocation?.toLatLng()

    // preorderConfigured, when present, replaces preorderEnabled entirely. For example,
    // preorderConfigured=false with preorderEnabled=true gives false, and only a null
    // preorderConfigured falls back to preorderEnabled. reviewCount and followerCount are narrowed
    // from Long with toInt, which wraps values above Int.MAX_VALUE. lastMenuUpdate keeps its
    // instant but is re-expressed in tz. tagline, onlineFulfillmentEnabled and
    // merchandisingCampaignId stay nullable, and unparseable payment methods are dropped.
    return Dispensary(
        id = id.orZero(),
        slug = slug ?: "",

        name = name ?: "",
        about = description ?: "",

        address = Address(
            address1 = address1 ?: "",
            address2 = address2 ?: "",
            city = city ?: "",
            state = state ?: "",
            postalCode = zip ?: "",
            country = country ?: "",
        ),

        phone = phone ?: "",
        email = email ?: "",
        website = sanitizeWebUrl(webUrl = website ?: ""),

        timeZone = tz.toKotlinTimeZone(),
        schedule = schedules?.toStoreSchedule(tz),
        tagline = tagLine,
        locations = locations?.toDispensaryLocations(location) ?: emptyList(),

        primaryLocation = location,
        coverImage = coverPhotoUrl ?: "",
        logoImage = logoUrl ?: "",
        featuredUrl = mobileFeaturedImage ?: "",

        retailType = RetailType.fromKey(retailType ?: ""),
        updates = updates?.map { it.toDispensaryUpdate() } ?: emptyList(),
        photos = photos?.map { it.toPhoto() } ?: emptyList(),

        hasReservationsEnabled = hasReservationsEnabled ?: false,
        hasDeliveryEnabled = hasDeliveryEnabled ?: false,
        lastMenuUpdate = lastMenuUpdate?.withZoneSameInstant(tz).orEpoch(),

        numberOfReviews = reviewCount.orZero().toInt(),
        starRating = rating.orZero().toDouble(),

        featureTier = Tier.from(featureTier ?: ""),
        merchandisingCampaignId = merchandisingCampaignId,

        flags = flags,
        specialCheckoutInstructions = specialCheckoutInstructions ?: "",
        pickupSchedule = schedules?.toPickupSchedule(tz),
        deliverySchedule = schedules?.toDeliverySchedule(tz),
        preorderEnabled = preorderConfigured ?: preorderEnabled.orFalse(),

        onlineFulfillmentEnabled = onlineFulfillmentEnabled,

        deliveryPaymentMethods = deliveryPaymentMethods?.mapNotNull { PaymentMethod.parse(it) }.orEmpty(),
        pickupPaymentMethods = pickupPaymentMethods?.mapNotNull { PaymentMethod.parse(it) }.orEmpty(),
        deliveryServiceArea = getDeliveryServiceArea(),

        featuredDeal = featuredDeal?.toFeaturedMenuDeal(),
        promotions = deals?.map { it.toDispensaryPromotion() } ?: emptyList(),

        followerCount = followerCount.orZero().toInt(),
        scheduledDeliveryEnabled = scheduledDeliveryEnabled.orFalse(),
        licenseNumber = licenseNumber ?: "",

        uberEatsStoreUrl = uberEatsStoreUrl ?: "",
    )
}

/**
 * A missing id becomes 0 and a missing created becomes the epoch, while imageUrl stays nullable.
 */
fun DispensaryDTO.PhotoDTO.toPhoto(): Photo {
    return Photo(
        id = id ?: 0L,
        imageUrl = imageUrl,
        created = created.orEpoch(),
    )
}
