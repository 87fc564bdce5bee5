package melvetix.android.core.network.model.user

import melvetix.mobile.models.user.UserNotification

fun UserNotificationDTO.toUserNotification(): UserNotification {
  val imageUrlRaw = imageUrlRaw ?: ""

  // A non-empty path is prefixed, so "strains/x" becomes "melvetix:/strains/x". A null or empty path
  // gives "".
  val url = if (url != null && url.isNotEmpty()) "melvetix:/$url" else ""

  return UserNotification(
      content = content ?: "",
      createdAt = createdAt,
      id = id ?: "",
      imageUrl = imageUrlRaw,
      readAt = readAt,
      title = title ?: "",
      url = url,
  )
}
