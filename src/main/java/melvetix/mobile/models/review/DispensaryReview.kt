/*
 * Immutable data for one dispensary review: rating, text, badges, upvotes and the current viewer's
 * flag and upvote state.
 */
package melvetix.mobile.models.review

import java.time.ZonedDateTime

data class DispensaryReview(
    val badges: List<ReviewBadge>,
    val created: ZonedDateTime?,
    val id: Long,
    val isFlaggedByCurrentUser: Boolean,
    val isPrivate: Boolean,
    val isUpvotedByCurrentUser: Boolean,
    val rating: Float,
    val text: String,
    val upvotesCount: Int,
    val user: ReviewUser?,
    val wouldRecommend: Boolean,
    val wouldShopAgain: Boolean
)
