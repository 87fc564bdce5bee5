/*
 * Defines an immutable dispensary review in which every field has a default, so an all-default
 * instance serves as the NONE placeholder.
 */
package melvetix.android.core.model.dispensary

import java.time.ZonedDateTime

import melvetix.android.core.model.common.ReviewBadge
import melvetix.android.core.model.user.User
import melvetix.android.core.model.zonedDateTimeEpoch

/**
 * Defaults signal absence: id -1, epoch timestamp, empty text and badges, and zero ratings and
 * vote counts.
 */
data class DispensaryReview(
  val id: Long = -1,
  val user: User = User.NONE,
  val created: ZonedDateTime = zonedDateTimeEpoch,
  val text: String = "",
  val rating: Float = 0.0f,
  val atmosphereRating: Float = 0.0f,
  val serviceRating: Float = 0.0f,
  val qualityRating: Float = 0.0f,
  val upvoteCount: Int = 0,
  val downvoteCount: Int = 0,
  val isFirstOrder: Boolean = false,
  val isFirstVisit: Boolean = false,
  val isLicensedProvider: Boolean = false,
  val isPrivate: Boolean = false,
  val isWouldRecommend: Boolean = false,
  val isWouldShopAgain: Boolean = false,
  val isUpvoted: Boolean = false,
  val isFlagged: Boolean = false,
  val badges: List<ReviewBadge> = emptyList()
) {
  companion object {
    /**
     * Shared empty instance; data-class equality compares fields, so any all-default review equals
     * NONE.
     */
    val NONE = DispensaryReview()
  }
}
