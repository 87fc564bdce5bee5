/*
 * Converts a decoded cookie to UserCookie and requires all four fields to be non-null.
 */
@file:JvmName("UserCookieDTOKt")

package melvetix.mobile.networking.models.user

import melvetix.mobile.models.user.UserCookie

public fun UserCookieDTO.toUserCookie(): UserCookie? {
  // One missing field drops the whole cookie, with no defaults filled in.
  val currentName = name ?: return null
  val currentValue = value ?: return null
  val currentDomain = domain ?: return null
  val currentPath = path ?: return null

  return UserCookie(
    name = currentName,
    value = currentValue,
    domain = currentDomain,
    path = currentPath,
  )
}
