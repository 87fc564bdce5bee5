/*
 * Converts a review DTO into the app's DispensaryReview, replacing absent values with defaults
 * such as id -1, empty text, zero rating and false flags.
 */
package melvetix.mobile.networking.models

import melvetix.mobile.models.review.DispensaryReview

fun DispensaryReviewDTO.toDispensaryReview() = DispensaryReview(
    id = this.id ?: -1L,
    user = this.user?.toReviewUser(),
    created = this.created,

    text = this.text ?: "",
    rating = this.rating ?: 0.0f,
    upvotesCount = this.upvotesCount ?: 0,
    isPrivate = this.isPrivate ?: false,
    wouldRecommend = this.wouldRecommend ?: false,
    wouldShopAgain = this.wouldShopAgain ?: false,

    badges = this.badges?.mapNotNull { it.toReviewBadge() } ?: emptyList(),

    hasCurrentUserUpvoted = this.hasCurrentUserUpvoted ?: false,
    hasCurrentUserFlagged = this.hasCurrentUserFlagged ?: false
)
