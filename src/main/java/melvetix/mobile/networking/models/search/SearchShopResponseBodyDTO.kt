/*
 * Serializable shop search response; metadata is private, so code outside the class can read only
 * hits.
 */
package melvetix.mobile.networking.models.search

import kotlinx.serialization.Serializable

@Serializable
data class SearchShopResponseBodyDTO(
    val hits: SearchShopHitsDTO? = null,
    private val metadata: SearchShopMetadataDTO? = null,
)
