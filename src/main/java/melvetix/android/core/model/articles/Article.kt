/*
 * Immutable article record in which every field has a default, so a bare Article() has id -1,
 * empty strings, an empty category list and zonedDateTimeEpoch as its date.
 */
package melvetix.android.core.model.articles

import java.time.ZonedDateTime
import melvetix.android.core.model.zonedDateTimeEpoch

data class Article(
  val id: Long = -1,
  val title: String = "",
  val author: String = "",
  val categories: List<String> = emptyList(),
  val date: ZonedDateTime = zonedDateTimeEpoch,
  val text: String = "",
  val thumbnail: String = "",
  val slug: String = "",
  val link: String = ""
)
