/*
 * Holds one search suggestion; every field is nullable and none has a default value.
 */
package melvetix.android.core.network.model.search

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestionDTO(
  val id: Long?,
  val title: String?,
  val type: String?,
  val slug: String?,
  val link: String?,
  val curated: Boolean?,
)
