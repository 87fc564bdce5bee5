package melvetix.android.core.model.dispensary

import melvetix.android.core.model.isOpen
import melvetix.mobile.models.OpenStatus
import melvetix.mobile.models.dispensary.AddressLayout
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.DispensaryFlag
import melvetix.mobile.models.dispensary.MapMarkerLevel
import melvetix.mobile.models.dispensary.RetailType
import melvetix.mobile.models.dispensary.format

/** Latitude of the dispensary's primary location. */
inline val Dispensary.latitude: Double? get() = primaryLocation?.latitude

/** Longitude of the dispensary's primary location. */
inline val Dispensary.longitude: Double? get() = primaryLocation?.longitude

/**
 * The website route for this dispensary or doctor, or an empty string if the retail type is unknown.
 */
inline val Dispensary.webPath: String get() = when (retailType) {
    null -> ""
    RetailType.DISPENSARY -> "/dispensary-info/${slug}"
    RetailType.DOCTOR -> "/doctors/${slug}"
    RetailType.CBDSTORE -> "/cbd-store/${slug}"
}

/** Is the store open now based on the store's hours of operation? */
inline val Dispensary.storeOpenStatus: OpenStatus get() = when (schedule.isOpen()) {
    true -> OpenStatus.OPEN
    false -> OpenStatus.CLOSED
}

/**
 * Delivery has only two states, OPEN or CLOSED; unlike pickup, it never reports PREORDER.
 */
inline val Dispensary.deliveryOpenStatus: OpenStatus get() = when (deliverySchedule.isOpen()) {
    true -> OpenStatus.OPEN
    false -> OpenStatus.CLOSED
}

/**
 * An open pickup schedule wins; PREORDER applies only while pickup is closed and preorder is
 * enabled.
 */
inline val Dispensary.pickupOpenStatus: OpenStatus get() = when {
    pickupSchedule.isOpen() -> OpenStatus.OPEN
    preorderEnabled -> OpenStatus.PREORDER
    else -> OpenStatus.CLOSED
}

/**
 * A null or blank about text hides the section even for non-standard marker levels.
 */
inline fun Dispensary.shouldShowAbout(): Boolean =
    (mapMarkerLevel != MapMarkerLevel.STANDARD && about?.isNotBlank() == true)

inline fun Dispensary.shouldShowUpdates(): Boolean =
    mapMarkerLevel != MapMarkerLevel.STANDARD

/** Gets the address formatted on a single line, or an empty string if there is no address. */
@Deprecated("Stop using formatted address")
inline val Dispensary.formattedAddress: String get() =
    address?.format(AddressLayout.SINGLE_LINE, true).orEmpty()

/**
 * Any non-null rank counts as premium, whatever its value.
 */
inline val Dispensary.isPremium: Boolean get() = premiumRank != null

/** True if the flags indicate this store is dual-licensed; both medical and recreational. */
inline val Dispensary.isDualLicensed: Boolean get() = DispensaryFlag.DUAL_LICENSE in flags

/** True if the flags indicate this store is medical; either medical-only or dual-licensed. */
inline val Dispensary.isMedical: Boolean get() = DispensaryFlag.MEDICAL in flags

/** True if the flags indicate this store is recreational; either recreational-only or dual-licensed. */
inline val Dispensary.isRecreational: Boolean get() = DispensaryFlag.RECREATIONAL in flags

/**
 * True if the flags indicate this store is a medical-only store.
 */
inline val Dispensary.isMedicalOnly: Boolean get() =
    DispensaryFlag.MEDICAL in flags && DispensaryFlag.RECREATIONAL !in flags

inline val Dispensary.isDoctor: Boolean get() = retailType == RetailType.DOCTOR

/**
 * Returns this dispensary's attributes as a data map.
 */
fun Dispensary.toData(): Map<String, Any> = mutableMapOf<String, Any>().apply {
    // -1 marks a dispensary without an id
    if (id != -1L) {
        // Both keys carry the same id, so either name can be read from the map.
        put("id", id)
        put("dispensary_id", id)
    }

    put("slug", slug)

    retailType?.run { put("retail_type", key()) }
    put("has_pickup", hasReservationsEnabled)
    put("has_delivery", hasDeliveryEnabled)
    // Optional fields are left out of the map when null rather than stored as null values.
    onlineFulfillmentEnabled?.let { put("dispensary_order_enabled", it) }
    put("is_open", schedule.isOpen())
    // The rating is stored as a Double and the review count as an Int, whatever their source
    // types.
    starRating?.let { put("rating", it.toDouble()) }
    numberOfReviews?.let { put("num_review", it.toInt()) }
    premiumRank?.run { put("rank", value) }
    put("tier", featureTier.value)
    featuredDeal?.let { put("featured_deal_id", it.id) }
    // A missing, zero or negative campaign id is left out; the kept value is stored as a Long.
    merchandisingCampaignId?.takeIf { it.toLong() > 0L }?.run { put("kpi_merchandising_campaign_id", toLong()) }
}
