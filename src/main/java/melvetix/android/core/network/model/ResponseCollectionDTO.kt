/*
 * Generic wrapper for a collection response: a list of items plus metadata.
 */
package melvetix.android.core.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseCollectionDTO<T>(
  val data: List<T>,
  val metadata: ResponseCollectionMetadataDTO,
)
