/*
 * Top-level search response with optional hits and metadata, both null when missing.
 */
package melvetix.android.core.network.model.search

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GlobalSearchResultsDTO(
  val hits: GlobalSearchHitsDTO? = null,
  val metadata: GlobalSearchMetadataDTO? = null
)
