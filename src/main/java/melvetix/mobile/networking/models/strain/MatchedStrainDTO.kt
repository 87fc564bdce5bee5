/*
 * A serializable pair of an optional name and count, each null when absent.
 */
package melvetix.mobile.networking.models.strain

import kotlinx.serialization.Serializable

@Serializable
data class MatchedStrainDTO(
    val name: String? = null,
    val count: Int? = null
)
