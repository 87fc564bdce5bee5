/*
 * Deserializes search metadata; totalCount stays null when the payload omits it.
 */
package melvetix.mobile.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class SearchShopMetadataDTO(
    private val totalCount: Int? = null,
)
