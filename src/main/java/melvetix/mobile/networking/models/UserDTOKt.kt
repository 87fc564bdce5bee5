/*
 * Builds a review user from the payload; a missing id becomes -1, and a missing name or image URL
 * becomes an empty string.
 */
@file:JvmName("UserDTOKt")

package melvetix.mobile.networking.models

import melvetix.mobile.models.review.ReviewUser

fun UserDTO.toReviewUser() =
    ReviewUser(
        id = id ?: -1,
        name = username.orEmpty(),
        url = profileImageUrl.orEmpty()
    )
