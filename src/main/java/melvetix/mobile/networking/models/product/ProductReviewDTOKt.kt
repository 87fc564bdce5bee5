/*
 * Converts the nullable network review into the domain ProductReview, filling each missing value
 * with a fixed default.
 */
package melvetix.mobile.networking.models.product

import melvetix.mobile.models.product.ProductReview
import melvetix.mobile.networking.models.user.toReviewUser

/**
 * A missing id becomes -1, counts 0, flags false, rating 0.0 and strings empty, while createdAt
 * passes through unchanged.
 */
internal fun ProductReviewDTO.toProductReview(): ProductReview {
    // A missing user stays null, and a present one is mapped through toReviewUser.
    return ProductReview(
        id = id ?: -1,
        brandName = brandName.orEmpty(),
        createdAt = created,
        downvoteCount = downvoteCount ?: 0,
        hasCurrentUserFlagged = hasCurrentUserFlagged ?: false,
        hasCurrentUserUpvoted = hasCurrentUserUpvoted ?: false,
        isPrivate = isPrivate ?: false,
        productSlug = productSlug.orEmpty(),
        rating = rating ?: 0.0,
        text = text.orEmpty(),
        upvoteCount = upvoteCount ?: 0,
        user = user?.toReviewUser()
    )
}
