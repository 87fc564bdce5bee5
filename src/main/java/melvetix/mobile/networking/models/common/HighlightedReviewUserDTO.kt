/*
 * Serializable user details for a highlighted review; every property is nullable and has no
 * default value.
 */
package melvetix.mobile.networking.models.common

import kotlinx.serialization.Serializable

@Serializable
class HighlightedReviewUserDTO (
    val id: Long?,
    val avatar: String?,
    val profileImageUrl: String?,
    val publicId: String?,
    val userSince: String?,
    val username: String?
)
