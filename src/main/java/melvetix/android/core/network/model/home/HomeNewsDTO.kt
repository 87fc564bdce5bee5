/*
 * Carries one news article's JSON fields for Moshi; every property is nullable, so a missing or
 * null key becomes null rather than an error.
 */
package melvetix.android.core.network.model.home

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class HomeNewsDTO(
  val authorDetails: AuthorDetailsDTO?,
  val categories: List<CategoryDTO>?,
  val coverImage: HomeNewsArticleCoverImageDTO?,
  val excerpt: String?,
  val id: Long?,
  val link: String?,
  val modified: ZonedDateTime?,
  val slug: String?,
  val title: String?,
  val thumbnail: String?
)
