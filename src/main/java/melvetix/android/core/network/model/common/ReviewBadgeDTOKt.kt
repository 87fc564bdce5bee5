/*
 * Converts a review badge DTO to its domain badge by parsing its type.
 */
@file:JvmName("ReviewBadgeDTOKt")

package melvetix.android.core.network.model.common

import melvetix.mobile.models.review.ReviewBadge

fun ReviewBadgeDTO.toReviewBadge(): ReviewBadge = ReviewBadge.parse(type)
