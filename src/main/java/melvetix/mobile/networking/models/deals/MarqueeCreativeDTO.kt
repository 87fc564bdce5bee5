/*
 * Decodes a marquee ad creative from a serialized payload and turns it into the app's MarqueeAd
 * model. The data class holds the raw values, and the extension function below maps them, settling
 * each missing value either to a default or to null.
 */
package melvetix.mobile.networking.models.deals

import kotlinx.serialization.Serializable
import melvetix.mobile.models.MarqueeAd
import melvetix.mobile.models.MarqueeAdType

/**
 * Every property defaults to null, so a payload that omits any key still decodes, and the omission
 * reaches the mapper as null.
 */
@Serializable
data class MarqueeCreativeDTO(
    val backgroundColor: String? = null,
    val backgroundImageDesktop: String? = null,
    val backgroundImageMobile: String? = null,
    val buttonColor: String? = null,
    val buttonText: String? = null,
    val buttonTextColor: String? = null,
    val creativeType: String? = null,
    val destinationUrl: String? = null,
    val dispensaryId: Long? = null,
    val headline: String? = null,
    val imageUrl: String? = null,
    val merchandisingCampaignId: Long? = null,
    val textColor: String? = null,
    val topLine: String? = null,
)

internal fun MarqueeCreativeDTO.toMarqueeAd(): MarqueeAd {
    /**
     * The creative type match is exact and case-sensitive, so "brand-affiliate" gives
     * BRAND_AFFILIATE, while null or "Brand-Affiliate" falls back to HOUSE. Text and button fields
     * become empty strings when null, but the three background fields stay nullable.
     */
    return MarqueeAd(
        dispensaryId = this.dispensaryId,
        merchandisingCampaignId = this.merchandisingCampaignId,
        creativeType = when (this.creativeType) {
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
