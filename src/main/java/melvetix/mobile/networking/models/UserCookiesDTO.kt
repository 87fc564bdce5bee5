/*
 * Serializable payload holding a user's cookie list, which is null when the field is missing.
 */
package melvetix.mobile.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class UserCookiesDTO(
    val cookies: List<UserCookieDTO>? = null
)
