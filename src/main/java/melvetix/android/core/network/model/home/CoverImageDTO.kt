/*
 * Holds one cover image record as read from JSON; every property is nullable, so any key missing
 * from the payload stays null.
 */
package melvetix.android.core.network.model.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CoverImageDTO(
  val id: Int?,
  val link: String?,
  val mediaType: String?,
  val mimeType: String?,
  val modified: String?,
  val modifiedGmt: String?,
  val pingStatus: String?,
  val slug: String?,
  val sourceUrl: String?,
  val status: String?,
  val template: String?,
  val type: String?
)
