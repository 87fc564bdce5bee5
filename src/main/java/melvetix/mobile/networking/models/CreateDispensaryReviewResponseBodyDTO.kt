/*
 * Decodes a response body whose only field, a Long id, defaults to null when absent.
 */
package melvetix.mobile.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class CreateDispensaryReviewResponseBodyDTO(
    val id: Long? = null
)
