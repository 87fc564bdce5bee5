/*
 * Converts one store DTO from the v1 stores response into the finder's store context, filling
 * missing text with empty strings and missing flags with false. The dispensary is built first and
 * then wrapped with open status, deal summary, map markers and configuration.
 */
package melvetix.mobile.networking.models.stores.v1

import melvetix.mobile.core.units.Miles
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.DispensaryConfiguration
import melvetix.mobile.models.dispensary.Tier
import melvetix.mobile.models.finder.FinderStoreContext
import melvetix.mobile.models.finder.FinderStoreDealSummary
import melvetix.mobile.networking.models.toAddress
import melvetix.mobile.networking.models.common.dispensary.toDispensaryConfiguration
import melvetix.mobile.networking.models.common.dispensary.toDispensaryMapMarker
import melvetix.mobile.networking.models.common.dispensary.toDispensaryOpenStatus

fun StoreDTO.toFinderStoreContext(): FinderStoreContext {
    // The time zone is read once so the same value goes into the dispensary and into the
    // open-status conversion below.
    val timeZone = timeZone
    // A missing id becomes -1, and merchandising is flagged only when a campaign id exists.
    // Distance becomes Miles only when present, and a missing feature tier yields Tier.UNKNOWN.
    val dispensary =
        Dispensary(
            id = id ?: -1,
            slug = slug ?: "",
            name = name ?: "",
            address = address?.toAddress(),
            imageUrl = imageUrl ?: "",
            logoUrl = logoUrl ?: "",
            reviewCount = reviewCount,
            reviewRating = reviewRating,
            merchandisingCampaignId = merchandisingCampaignId,
            hasMerchandising = merchandisingCampaignId != null,
            isDeliveryAvailable = configurations?.deliveryEnabled ?: false,
            isPickupAvailable = configurations?.pickupEnabled ?: false,
            miles = distanceMi?.let { Miles(it.toDouble()) },
            tier = featureTier?.let { Tier.from(it) } ?: Tier.UNKNOWN,
            timezone = timeZone,
        )
    // Open status is null whenever the time zone is null, even if the DTO carries one. Markers
    // that fail to convert are dropped, and missing configurations fall back to a default
    // DispensaryConfiguration.
    return FinderStoreContext(
        dispensary = dispensary,
        openStatus = timeZone?.let { openStatus?.toDispensaryOpenStatus(it) },
        fulfillmentDetails = fulfillmentDetails ?: "",
        dealSummary =
            if (dealId == null || dealTitle == null || dealLabel == null) {
                // All three of dealId, dealTitle and dealLabel are required, so if any one is null
                // the whole summary is dropped.
                null
            } else {
                FinderStoreDealSummary(
                    id = dealId,
                    label = dealLabel,
                    title = dealTitle,
                )
            },
        mainTag = mainTag ?: "",
        mapMarkers = mapMarkers?.mapNotNull { it.toDispensaryMapMarker() } ?: listOf(),
        configuration = configurations?.toDispensaryConfiguration() ?: DispensaryConfiguration(),
    )
}
