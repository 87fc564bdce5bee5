/*
 * Holds an article's cover image URL, which is null when not supplied.
 */
package melvetix.android.core.network.model.home

data class HomeNewsArticleCoverImageDTO(
  val url: String? = null
)
