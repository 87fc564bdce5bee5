package melvetix.android.core.network.model

import melvetix.mobile.models.MarqueeAd
import melvetix.mobile.models.MarqueeAdType

/**
 * Only "dispensary" maps to DISPENSARY; null and any other value map to HOUSE. Missing strings
 * become empty, except the three background fields, which stay nullable.
 */
fun MarqueeCreativeDTO.toMarqueeAd(): MarqueeAd =
    MarqueeAd(
        dispensaryId,
        merchandisingCampaignId,
        if (creativeType == "dispensary") {
            MarqueeAdType.DISPENSARY
        } else if (creativeType == "house") {
            MarqueeAdType.HOUSE
        } else {
            MarqueeAdType.HOUSE
        },
        destinationUrl.orEmpty(),
        topLine.orEmpty(),
        headline.orEmpty(),
        imageUrl.orEmpty(),
        buttonColor.orEmpty(),
        buttonTextColor.orEmpty(),
        buttonText.orEmpty(),
        backgroundColor,
        backgroundImageDesktop,
        backgroundImageMobile,
        textColor.orEmpty(),
    )
