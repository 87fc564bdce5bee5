/*
 * Serializable holder for five optional strain tag lists; any list missing from the payload
 * deserializes as null.
 */
package melvetix.mobile.networking.models.strain

import kotlinx.serialization.Serializable

@Serializable
data class StrainTagsDTO(
    val flavors: List<StrainTagDTO>? = null,
    val effects: List<StrainTagDTO>? = null,
    val negatives: List<StrainTagDTO>? = null,
    val conditions: List<StrainTagDTO>? = null,
    val symptoms: List<StrainTagDTO>? = null
)
