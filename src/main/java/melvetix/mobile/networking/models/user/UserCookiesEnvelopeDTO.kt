/*
 * Serializable wrapper holding an optional list of cookie records.
 */
package melvetix.mobile.networking.models.user

import kotlinx.serialization.Serializable

@Serializable
public data class UserCookiesEnvelopeDTO(
    public val cookies: List<UserCookieDTO>? = null,
)
