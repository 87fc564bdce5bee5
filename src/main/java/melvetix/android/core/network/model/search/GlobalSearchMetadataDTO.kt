/*
 * Carries search metadata, an optional relevance ordering object and an optional total hit count,
 * both null when absent.
 */
package melvetix.android.core.network.model.search

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GlobalSearchMetadataDTO(
    val relevanceOrder: GlobalSearchMetadataRelevanceOrderDTO? = null,
    val totalCount: Int? = null,
)
