/*
 * Wraps an optional list of marquee creatives; a missing key decodes to null.
 */
package melvetix.mobile.networking.models.deals

import kotlinx.serialization.Serializable

@Serializable
internal data class MarqueeCreativesEnvelopeDTO(
    
    val marqueeCreatives: List<MarqueeCreativeDTO>? = null,
)
