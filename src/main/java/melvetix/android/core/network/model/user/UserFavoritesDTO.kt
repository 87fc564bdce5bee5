/*
 * Holds three nullable lists of Long ids that make up a user's favorites object.
 */
package melvetix.android.core.network.model.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserFavoritesDTO(
  val strainIds: List<Long>?,
  val strainReviewIds: List<Long>?,
  val dispensaryReviewIds: List<Long>?,
)
