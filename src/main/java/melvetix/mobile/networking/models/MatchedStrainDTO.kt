/*
 * Serializable DTO that pairs a strain name with a count; each field is null when missing.
 */
package melvetix.mobile.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class MatchedStrainDTO(
    val name: String? = null,
    val count: Int? = null,
)
