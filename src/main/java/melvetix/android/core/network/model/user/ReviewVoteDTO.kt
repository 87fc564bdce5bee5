/*
 * Nullable review id and upvote flag with no defaults, serialized through Moshi.
 */
package melvetix.android.core.network.model.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ReviewVoteDTO(
  public val reviewId: Long?,
  public val isUpvote: Boolean?,
)
