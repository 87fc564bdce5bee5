/*
 * Maps a review DTO into a DispensaryReview, giving every absent field a default: id -1, empty
 * text, zero rating and upvotes, false for each flag, and an empty badge list.
 */
package melvetix.mobile.networking.models.dispensary

import melvetix.mobile.models.review.DispensaryReview
import melvetix.mobile.networking.models.common.toReviewBadge
import melvetix.mobile.networking.models.user.toReviewUser

internal fun DispensaryReviewDTO.toDispensaryReview(): DispensaryReview {
    // The user and created values stay nullable, and any badge that toReviewBadge maps to null is
    // dropped.
    return DispensaryReview(
        id = id ?: -1L,
        user = user?.toReviewUser(),
        created = created,
        text = text ?: "",
        rating = rating ?: 0f,
        upvotesCount = upvotesCount ?: 0,
        isPrivate = isPrivate ?: false,
        wouldRecommend = wouldRecommend ?: false,
        wouldShopAgain = wouldShopAgain ?: false,
        isUpvotedByCurrentUser = hasCurrentUserUpvoted ?: false,
        isFlaggedByCurrentUser = hasCurrentUserFlagged ?: false,
        badges = badges?.mapNotNull { it.toReviewBadge() } ?: emptyList(),
    )
}
