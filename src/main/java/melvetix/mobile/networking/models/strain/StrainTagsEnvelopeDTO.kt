/*
 * Serializable wire envelope that groups tag lists by category; any category absent from the
 * payload stays null.
 */
package melvetix.mobile.networking.models.strain

import kotlinx.serialization.Serializable

@Serializable
data class StrainTagsEnvelopeDTO(
    val flavors: List<StrainTagDTO>? = null,
    val effects: List<StrainTagDTO>? = null,
    val negatives: List<StrainTagDTO>? = null,
    val conditions: List<StrainTagDTO>? = null,
    val symptoms: List<StrainTagDTO>? = null
)
