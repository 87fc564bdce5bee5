/*
 * Converts a marquee creative DTO into the MarqueeAd model, mapping the creativeType string onto
 * an ad type and replacing missing text fields with empty strings.
 */
package melvetix.mobile.networking.models

import melvetix.mobile.models.MarqueeAd
import melvetix.mobile.models.MarqueeAdType

/**
 * Any creativeType other than the two known strings, including null, becomes HOUSE; the background
 * color and both background images are passed through with no default.
 */
internal fun MarqueeCreativeDTO.toMarqueeAd(): MarqueeAd{
    return MarqueeAd(
        dispensaryId,
        merchandisingCampaignId,
        when (creativeType) {
            "brand-affiliate" -> MarqueeAdType.BRAND_AFFILIATE
            "dispensary" -> MarqueeAdType.DISPENSARY
            else -> MarqueeAdType.HOUSE
        },
        destinationUrl ?: "",
        topLine ?: "",
        headline ?: "",
        imageUrl ?: "",
        buttonColor ?: "",
        buttonTextColor ?: "",
        buttonText ?: "",
        backgroundColor,
        backgroundImageDesktop,
        backgroundImageMobile,
        textColor ?: ""
    )
}
