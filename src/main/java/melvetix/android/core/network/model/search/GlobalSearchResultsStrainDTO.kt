/*
 * Carries one strain from global search results; every field may be missing from the JSON and then
 * defaults to null.
 */
package melvetix.android.core.network.model.search

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GlobalSearchResultsStrainDTO(
  val averageRating: Double? = null,
  val id: Long? = null,
  val name: String? = null,
  val nugImage: String? = null,
  val reviewCount: Int? = null,
  val shortDescriptionPlain: String? = null,
  val slug: String? = null,
)
