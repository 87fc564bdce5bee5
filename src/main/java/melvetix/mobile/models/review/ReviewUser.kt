/*
 * Identifies a review's author and can be serialized.
 */
package melvetix.mobile.models.review

import kotlinx.serialization.Serializable

/**
 * Serialized input may omit profileImageUrl, which then takes its default.
 */
@Serializable
data class ReviewUser(
    val id: Long,
    val username: String,
    val profileImageUrl: String = "",
)
