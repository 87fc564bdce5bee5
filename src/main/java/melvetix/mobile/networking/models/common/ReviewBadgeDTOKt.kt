/*
 * Yields null when type is missing, otherwise the result of ReviewBadge.parse.
 */
package melvetix.mobile.networking.models.common

import melvetix.mobile.models.review.ReviewBadge

fun ReviewBadgeDTO.toReviewBadge(): ReviewBadge? =
    type?.let { ReviewBadge.parse(it) }
