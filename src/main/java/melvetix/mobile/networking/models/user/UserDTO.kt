/*
 * Serializable user record with id, username and image URL, each nullable and defaulting to null.
 */
package melvetix.mobile.networking.models.user

import kotlinx.serialization.Serializable

@Serializable
public data class UserDTO(
    public val id: Long? = null,
    public val username: String? = null,
    public val profileImageUrl: String? = null,
)
