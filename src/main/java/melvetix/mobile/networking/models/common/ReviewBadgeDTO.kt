/*
 * Serializable badge with one optional type string.
 */
package melvetix.mobile.networking.models.common

import kotlinx.serialization.Serializable

@Serializable
data class ReviewBadgeDTO(
    val type: String? = null
)
