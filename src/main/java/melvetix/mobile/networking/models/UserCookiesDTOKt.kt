/*
 * Maps the cookie payload to domain cookies and drops entries whose conversion returns null; a
 * missing list gives an empty list.
 */
@file:JvmName("UserCookiesDTOKt")

package melvetix.mobile.networking.models

fun UserCookiesDTO.toUserCookies() =
    cookies?.mapNotNull { it.toUserCookie() } ?: listOf()
