/*
 * Serializable global search response with optional hits and metadata, each defaulting to null
 * when absent.
 */
package melvetix.mobile.networking.models.search

import kotlinx.serialization.Serializable

@Serializable
data class GlobalSearchResultsDTO(
    val hits: GlobalSearchHitsDTO? = null,
    val metadata: GlobalSearchMetadataDTO? = null,
)
