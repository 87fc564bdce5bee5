/*
 * Holds two nullable Long-id lists that make up a user's follows object.
 */
package melvetix.android.core.network.model.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserFollowsDTO(
  val users: List<Long>?,
  val dispensaries: List<Long>?,
)
