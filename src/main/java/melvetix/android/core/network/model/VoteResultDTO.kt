/*
 * Vote record on a review. Every field is optional and defaults to null, so partial payloads still
 * parse.
 */
package melvetix.android.core.network.model

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class VoteResultDTO(
  val id: Long? = null,
  val reviewId: Long? = null,
  val userId: Long? = null,
  val created: ZonedDateTime? = null,
  val lastModified: ZonedDateTime? = null,
  val isUpvote: Boolean? = null,
  val isDeleted: Boolean? = null,
)
