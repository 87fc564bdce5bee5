/*
 * Carries the total search result count and relevance ordering, each null when the payload omits
 * it.
 */
package melvetix.mobile.networking.models.search

import kotlinx.serialization.Serializable

@Serializable
data class GlobalSearchMetadataDTO(
    val totalCount: Int? = null,
    val relevanceOrder: RelevanceOrderDTO? = null
)
