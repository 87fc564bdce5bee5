/*
 * Converts a decoded user to ReviewUser and never fails, because absent fields get fallback
 * values.
 */
@file:JvmName("UserDTOKt")

package melvetix.mobile.networking.models.user

import melvetix.mobile.models.review.ReviewUser

public fun UserDTO.toReviewUser(): ReviewUser {
  // A missing id becomes -1, and missing strings become empty.
  val currentUserId = id ?: -1L
  val currentUsername = username.orEmpty()
  val currentProfileImageUrl = profileImageUrl.orEmpty()

  return ReviewUser(
    id = currentUserId,
    username = currentUsername,
    profileImageUrl = currentProfileImageUrl,
  )
}
