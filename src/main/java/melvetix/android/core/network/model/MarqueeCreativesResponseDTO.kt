/*
 * Holds an optional list of marquee creatives, null when absent.
 */
package melvetix.android.core.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarqueeCreativesResponseDTO(val marqueeCreatives: List<MarqueeCreativeDTO>? = null)
