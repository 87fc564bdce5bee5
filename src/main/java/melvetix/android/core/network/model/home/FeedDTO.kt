/*
 * Generic feed payload whose items are of type T; every field may be null.
 */
package melvetix.android.core.network.model.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedDTO<T>(
  val url: String?,
  val totalItemCount: Long?,
  val items: List<T>?,
  val defaultParams: Map<String, Any>?,
)
