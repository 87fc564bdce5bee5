/*
 * Maps the cookie DTO wrapper to a list of domain cookies.
 */
@file:JvmName("UserCookiesDTOKt")

package melvetix.mobile.networking.models.user

import melvetix.mobile.models.user.UserCookie

internal fun UserCookiesDTO.toUserCookies(): List<UserCookie> {
    // A null list gives an empty result, and entries that convert to null are dropped.
    return cookies.orEmpty().mapNotNull { it.toUserCookie() }
}
