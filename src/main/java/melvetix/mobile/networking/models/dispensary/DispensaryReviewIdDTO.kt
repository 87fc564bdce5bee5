/*
 * Serializable wrapper for a single nullable review id.
 */
package melvetix.mobile.networking.models.dispensary

import kotlinx.serialization.Serializable

@Serializable
data class DispensaryReviewIdDTO(
    val id: Long? = null,
)
