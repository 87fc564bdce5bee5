/*
 * Maps the envelope to domain cookies and skips incomplete entries.
 */
@file:JvmName("UserCookiesEnvelopeDTOKt")

package melvetix.mobile.networking.models.user

import melvetix.mobile.models.user.UserCookie

public fun UserCookiesEnvelopeDTO.toUserCookies(): List<UserCookie> {
  // A null list yields an empty list.
  return cookies
      ?.mapNotNull { cookie ->
          cookie.toUserCookie()
      }
      ?: emptyList()
}
