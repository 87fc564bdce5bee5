package melvetix.android.core.network.model.dispensary

import android.net.Uri
import java.time.ZoneId
import kotlinx.datetime.toKotlinTimeZone
import melvetix.android.core.ext.toZoneId
import melvetix.android.core.model.orEpoch
import melvetix.android.core.network.common.orFalse
import melvetix.android.core.network.common.orZero
import melvetix.android.core.network.model.toDispensaryLocations
import melvetix.android.core.network.model.toLatLng
import melvetix.android.core.network.model.deal.toFeaturedMenuDeal
import melvetix.android.core.network.model.finder.toDeliveryServiceArea
import melvetix.mobile.logging.Logger
import melvetix.mobile.models.dispensary.Address
import melvetix.mobile.models.dispensary.DeliveryServiceArea
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.DispensaryFlag
import melvetix.mobile.models.dispensary.PaymentMethod
import melvetix.mobile.models.dispensary.Photo
import melvetix.mobile.models.dispensary.RetailType
import melvetix.mobile.models.dispensary.Tier

private val logger = Logger.withContext("DispensaryDTO")

// Keeps the URL only when it has both a scheme and a host; anything else becomes empty.
private fun sanitizeWebUrl(webUrl: String): String {
    // Any exception from parsing is logged and the URL becomes empty, so a bad website value never
    // fails the whole mapping.
    return runCatching {
        val uri = Uri.parse(webUrl)
        // A bare host with no scheme, or a scheme with no host, is treated as unusable.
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
 * Parsed info takes precedence over ranges, and ranges are used only when info is absent or maps
 * to null. NONE is used when neither yields an area.
 */
fun DispensaryDTO.getDeliveryServiceArea(): DeliveryServiceArea {
    val serviceAreaInfo = deliveryServiceAreaInfo?.toDeliveryServiceArea()
    return when {
        serviceAreaInfo != null -> serviceAreaInfo
        else -> deliveryServiceAreaRanges?.toDeliveryServiceArea() ?: DeliveryServiceArea.NONE
    }
}

@Suppress("LongMethod")
fun DispensaryDTO.toDispensary(): Dispensary {
    // A null zone falls back to the device default. This one zone is used for every schedule and
    // for lastMenuUpdate, so all their times agree.
    val tz = timeZone?.toZoneId() ?: ZoneId.systemDefault()

    // Unrecognised tags are dropped. Because this is a list, a flag can appear twice when a tag
    // and the matching boolean both yield it.
    val flags = buildList {
        addAll(tags.orEmpty().mapNotNull { flag -> DispensaryFlag.parse(flag) })
        if (isAdaAccessible == true) add(DispensaryFlag.ADA)
        if (hasAtm == true) add(DispensaryFlag.ATM)
        if (hasVeteranDiscount == true) add(DispensaryFlag.VETERAN_DISCOUNT)
        // Only the exact string "debit" sets this flag.
        if (pickupPaymentMethods?.contains("debit") == true) add(DispensaryFlag.ACCEPTS_DEBIT)
    }

    // Computed once and used both as the dispensary's own location and as input to the location
    // list.
    val location = primaryLocation?.toLatLng()

    // Absent strings become empty, counts zero and lists empty. preorderConfigured wins whenever
    // it is non-null, even when false, and preorderEnabled is read only when it is null. A missing
    // lastMenuUpdate becomes the epoch.
    return Dispensary(
        id = id.orZero(),
        slug = slug ?: "",

        name = name ?: "",
        description = description ?: "",

        address = Address(
            address1 = address1 ?: "",
            address2 = address2 ?: "",
            city = city ?: "",
            state = state ?: "",
            zip = zip ?: "",
            country = country ?: "",
        ),

        phone = phone ?: "",
        email = email ?: "",
        website = sanitizeWebUrl(webUrl = website ?: ""),

        timezone = tz.toKotlinTimeZone(),
        schedule = schedules?.toStoreSchedule(tz),
        tagLine = tagLine,
        locations = locations?.toDispensaryLocations(location) ?: emptyList(),

        location = location,
        coverUrl = coverPhotoUrl ?: "",
        logoUrl = logoUrl ?: "",
        mobileImageUrl = mobileFeaturedImage ?: "",

        retailType = RetailType.fromKey(retailType ?: ""),
        updates = updates?.map { it.toDispensaryUpdate() } ?: emptyList(),
        photos = photos?.map { it.toPhoto() } ?: emptyList(),

        hasReservations = hasReservationsEnabled ?: false,
        hasDelivery = hasDeliveryEnabled ?: false,
        lastMenuUpdate = lastMenuUpdate?.withZoneSameInstant(tz).orEpoch(),

        reviewCount = reviewCount.orZero().toInt(),
        reviewAverage = rating.orZero().toDouble(),

        featureTier = Tier.from(featureTier ?: ""),
        merchandisingCampaignId = merchandisingCampaignId,

        flags = flags,
        preOrderNotice = specialCheckoutInstructions ?: "",
        pickupSchedule = schedules?.toPickupSchedule(tz),
        deliverySchedule = schedules?.toDeliverySchedule(tz),
        isPreOrderEnabled = preorderConfigured ?: preorderEnabled.orFalse(),

        isOnlineFulfillmentEnabled = onlineFulfillmentEnabled,

        deliveryPaymentMethods = deliveryPaymentMethods?.mapNotNull { PaymentMethod.parse(it) }.orEmpty(),
        pickupPaymentMethods = pickupPaymentMethods?.mapNotNull { PaymentMethod.parse(it) }.orEmpty(),
        deliveryServiceAreas = getDeliveryServiceArea(),

        featureDeal = featuredDeal?.toFeaturedMenuDeal(),
        promotions = deals?.map { it.toDispensaryPromotion() } ?: emptyList(),

        followerCount = followerCount.orZero().toInt(),
        hasSpecRideScheduledDelivery = scheduledDeliveryEnabled.orFalse(),
        licenseNumber = licenseNumber ?: "",

        uberEatsStoreUrl = uberEatsStoreUrl ?: "",
    )
}

/**
 * A missing id becomes 0 and a missing created time becomes the epoch.
 */
fun DispensaryDTO.PhotoDTO.toPhoto(): Photo {
    return Photo(
        id = id ?: 0L,
        imageUrl = imageUrl,
        created = created.orEpoch(),
    )
}
