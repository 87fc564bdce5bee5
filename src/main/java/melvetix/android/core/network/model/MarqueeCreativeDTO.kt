/*
 * Holds a marquee creative as Moshi decodes it, with every field optional, and converts it to the
 * domain MarqueeAd. The conversion turns creativeType into an ad type and replaces missing text
 * fields with empty strings, but the background color and both background images stay nullable.
 */
package melvetix.android.core.network.model

import com.squareup.moshi.JsonClass
import melvetix.mobile.models.MarqueeAd
import melvetix.mobile.models.MarqueeAdType

@JsonClass(generateAdapter = true)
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
  val topLine: String? = null
)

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
