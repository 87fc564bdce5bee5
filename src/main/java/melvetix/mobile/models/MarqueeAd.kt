/*
 * Holds one marquee advertisement's ids, creative type, destination, text, images and colours,
 * with value equality written by hand so two instances holding the same data compare and hash
 * alike. The two ids and the three background fields may be null; every other field is required.
 * equals, hashCode and toString each cover the same fourteen properties, so a property added to
 * the constructor must be added to all three to keep equal instances hashing alike.
 */
package melvetix.mobile.models

class MarqueeAd(
    public val dispensaryId: Long?,
    public val merchandisingCampaignId: Long?,
    public val creativeType: MarqueeAdType,
    public val destinationUrl: String,
    public val topLine: String,
    public val headline: String,
    public val imageUrl: String,
    public val buttonColor: String,
    public val buttonTextColor: String,
    public val buttonText: String,
    public val backgroundColor: String?,
    public val backgroundImageDesktop: String?,
    public val backgroundImageMobile: String?,
    public val textColor: String,
) {

    /**
     * Equal only to another MarqueeAd whose fourteen properties all match by ==; a null or
     * other-type argument gives false.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is MarqueeAd) false
        else dispensaryId == other.dispensaryId &&
                merchandisingCampaignId == other.merchandisingCampaignId &&
                creativeType == other.creativeType &&
                destinationUrl == other.destinationUrl &&
                topLine == other.topLine &&
                headline == other.headline &&
                imageUrl == other.imageUrl &&
                buttonColor == other.buttonColor &&
                buttonTextColor == other.buttonTextColor &&
                buttonText == other.buttonText &&
                backgroundColor == other.backgroundColor &&
                backgroundImageDesktop == other.backgroundImageDesktop &&
                backgroundImageMobile == other.backgroundImageMobile &&
                textColor == other.textColor
    }

    override fun hashCode(): Int {
        // A null id contributes 0, so two ads with null dispensary ids start from the same seed.
        var result = dispensaryId?.hashCode() ?: 0
        result = 31 * result + (merchandisingCampaignId?.hashCode() ?: 0)
        result = 31 * result + creativeType.hashCode()
        result = 31 * result + destinationUrl.hashCode()
        result = 31 * result + topLine.hashCode()
        result = 31 * result + headline.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + buttonColor.hashCode()
        result = 31 * result + buttonTextColor.hashCode()
        result = 31 * result + buttonText.hashCode()
        // The Any?.hashCode extension makes these nullable background fields yield 0 when null
        // instead of throwing.
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + backgroundImageDesktop.hashCode()
        result = 31 * result + backgroundImageMobile.hashCode()
        result = 31 * result + textColor.hashCode()
        return result
    }

    /**
     * Lists every property by name, in constructor order, for logging and debugging.
     */
    override fun toString(): String {
        return "MarqueeAd(dispensaryId=$dispensaryId, merchandisingCampaignId=$merchandisingCampaignId" +
                ", creativeType=$creativeType, destinationUrl=$destinationUrl, topLine=$topLine" +
                ", headline=$headline, imageUrl=$imageUrl, buttonColor=$buttonColor" +
                ", buttonTextColor=$buttonTextColor, buttonText=$buttonText, backgroundColor=$backgroundColor" +
                ", backgroundImageDesktop=$backgroundImageDesktop, backgroundImageMobile=$backgroundImageMobile" +
                ", textColor=$textColor)"
    }
}
