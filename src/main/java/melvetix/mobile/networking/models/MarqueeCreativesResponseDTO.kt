/*
 * Serializable response that wraps the list of marquee creatives; the list is null when the field
 * is absent.
 */
package melvetix.mobile.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class MarqueeCreativesResponseDTO(
    val marqueeCreatives: List<MarqueeCreativeDTO>? = null,
)
