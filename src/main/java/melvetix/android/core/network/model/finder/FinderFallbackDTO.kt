/*
 * Holds one fallback entry as five nullable strings, so any of its display fields may be missing.
 */
package melvetix.android.core.network.model.finder

data class FinderFallbackDTO(
  val photo: String?,
  val title: String?,
  val type: String?,
  val link: String?,
  val slug: String?,
)
