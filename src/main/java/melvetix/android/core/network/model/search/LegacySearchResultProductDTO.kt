/*
 * Carries one product from a legacy search response, with snake_case JSON keys and every field
 * nullable so that absent keys still parse.
 */
package melvetix.android.core.network.model.search

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LegacySearchResultProductDTO(
  val short_description: String?,
  val thumbnail_image_url: String?,
  val name: String?,
  val description: String?,
  val brand_name: String?,
  val id: Long?,
  val slug: String?,
  val brand_id: Long?,
)
