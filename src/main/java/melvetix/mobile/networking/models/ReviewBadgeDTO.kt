/*
 * Serializable badge with only a nullable type string, which defaults to null when omitted.
 */
package melvetix.mobile.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class ReviewBadgeDTO(
    val type: String? = null,
)
