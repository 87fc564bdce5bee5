/*
 * The top-level search response: grouped hits plus metadata, either possibly null.
 */
package melvetix.android.core.network.model.shop

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchShopResponseBodyDTO(
    val hits: SearchShopHitsDTO?,
    val metadata: SearchShopMetadataDTO?,
)
