/*
 * Serializable wrapper for an optional list of user cookie DTOs, null by default.
 */
package melvetix.mobile.networking.models.user

import kotlinx.serialization.Serializable

@Serializable
data class UserCookiesDTO(
    val cookies: List<UserCookieDTO>? = null
)
