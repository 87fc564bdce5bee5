package melvetix.mobile.networking.models.deals

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload missing any key still decodes; callers must handle
 * each value being absent.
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
