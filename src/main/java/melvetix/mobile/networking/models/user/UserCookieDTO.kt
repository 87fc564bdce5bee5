/*
 * Serializable cookie record whose fields all default to null when missing from input.
 */
package melvetix.mobile.networking.models.user

import kotlinx.serialization.Serializable

@Serializable
public data class UserCookieDTO(
    public val name: String? = null,
    public val value: String? = null,
    public val domain: String? = null,
    public val path: String? = null,
)
