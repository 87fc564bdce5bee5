package melvetix.mobile.networking.models.deals

import melvetix.mobile.models.MarqueeAd
import melvetix.mobile.models.MarqueeAdType

/**
 * Unknown or null creativeType falls back to HOUSE. Missing URL, text, colour, image and button
 * fields become empty strings, but the three background fields stay null, so callers must handle
 * null there.
 */
internal fun MarqueeCreativeDTO.toMarqueeAd(): MarqueeAd {
    return MarqueeAd(
        dispensaryId = this.dispensaryId,
        merchandisingCampaignId = this.merchandisingCampaignId,
        type = when (this.creativeType) {
            "house" -> MarqueeAdType.HOUSE
            "dispensary" -> MarqueeAdType.DISPENSARY
            "brand-affiliate" -> MarqueeAdType.BRAND_AFFILIATE
            else -> MarqueeAdType.HOUSE
        },
        
        destinationUrl = this.destinationUrl ?: "",
        
        topLine = this.topLine ?: "",
        headline = this.headline ?: "",
        textColor = this.textColor ?: "",
        imageUrl = this.imageUrl ?: "",
        
        buttonColor = this.buttonColor ?: "",
        buttonTextColor = this.buttonTextColor ?: "",
        buttonText = this.buttonText ?: "",
        
        backgroundColor = this.backgroundColor,
        backgroundImageDesktop = this.backgroundImageDesktop,
        backgroundImageMobile = this.backgroundImageMobile,
    )
}
