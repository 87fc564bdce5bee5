/*
 * Maps a badge DTO to the domain badge by parsing its type; a null type returns null without
 * calling parse.
 */
@file:JvmName("ReviewBadgeDTOKt")

package melvetix.mobile.networking.models

import melvetix.mobile.models.review.ReviewBadge

fun ReviewBadgeDTO.toReviewBadge(): ReviewBadge? {
    return type?.let { ReviewBadge.parse(it) }
}
