/*
 * Wraps optional hits and metadata, each null when its key is absent or null.
 */
package melvetix.mobile.networking.models.search

import kotlinx.serialization.Serializable

@Serializable
data class SearchShopEnvelopeDTO(
    val hits: SearchShopHitsDTO? = null,
    val metadata: SearchShopMetadataDTO? = null
)
