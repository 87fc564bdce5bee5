/*
 * Serializable user payload in which every field is optional and defaults to null when absent.
 */
package melvetix.mobile.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class UserDTO(
    val id: Long? = null,
    val username: String? = null,
    val profileImageUrl: String? = null
)
