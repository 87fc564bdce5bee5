/*
 * Maps a nullable network store record onto the finder's domain model: a Dispensary plus open
 * status, deal, tag, map markers and configuration. Address, open status, marker and configuration
 * parsing are handed to shared converters.
 */
package melvetix.mobile.networking.models.dispensary.v1

import melvetix.mobile.core.units.Miles
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.DispensaryConfiguration
import melvetix.mobile.models.dispensary.Tier
import melvetix.mobile.models.finder.FinderStoreContext
import melvetix.mobile.models.finder.FinderStoreDealSummary
import melvetix.mobile.networking.models.common.toAddress
import melvetix.mobile.networking.models.dispensary.toDispensaryConfiguration
import melvetix.mobile.networking.models.dispensary.toDispensaryMapMarker
import melvetix.mobile.networking.models.dispensary.toDispensaryOpenStatus

/**
 * Missing fields fall back instead of failing: id becomes -1, strings become empty, tier becomes
 * UNKNOWN, and pickup and delivery become false.
 */
fun StoreDTO.toFinderStoreContext(): FinderStoreContext {
    // The configurations object feeds both enabled flags and the full configuration, which falls
    // back to DispensaryConfiguration(). Open status is parsed only when a time zone is present,
    // so a store with a status but no time zone gets null. Markers that convert to null are
    // dropped.
    return FinderStoreContext(
        store =
            Dispensary(
                id = id ?: -1,
                slug = slug.orEmpty(),
                name = name.orEmpty(),
                address = address?.toAddress(),
                coverImage = imageUrl.orEmpty(),
                logoImage = logoUrl.orEmpty(),
                numberOfReviews = reviewCount,
                starRating = reviewRating,
                timeZone = timeZone,
                merchandisingCampaignId = merchandisingCampaignId,
                distanceMi = distanceMi?.let { Miles(it.toDouble()) },
                featureTier = featureTier?.let { Tier.from(it) } ?: Tier.UNKNOWN,
                hasReservationsEnabled = configurations?.pickupEnabled ?: false,
                hasDeliveryEnabled = configurations?.deliveryEnabled ?: false,
            ),
        openStatus =
            timeZone?.let { tz ->
                openStatus?.toDispensaryOpenStatus(tz)
            },
        fulfillmentDetails = fulfillmentDetails.orEmpty(),
        dealInfo =
            if (dealId != null && dealTitle != null && dealLabel != null) {
                // A deal needs id, title and label together, so a store with an id and title but
                // no label gets no deal.
                FinderStoreDealSummary(id = dealId, label = dealLabel, title = dealTitle)
            } else {
                null
            },
        mainTag = mainTag.orEmpty(),
        mapMarkers = mapMarkers?.mapNotNull { it.toDispensaryMapMarker() }.orEmpty(),
        configuration = configurations?.let { toDispensaryConfiguration(it) } ?: DispensaryConfiguration(),
    )
}
