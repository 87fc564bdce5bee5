/*
 * Carries an optional result count that decodes as null when absent.
 */
package melvetix.mobile.networking.models.search

import kotlinx.serialization.Serializable

@Serializable
data class SearchShopMetadataDTO(
    val totalCount: Int? = null,
)
