/*
 * Metadata for a collection response, carrying the total item count.
 */
package melvetix.android.core.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseCollectionMetadataDTO(
  val totalCount: Int,
)
