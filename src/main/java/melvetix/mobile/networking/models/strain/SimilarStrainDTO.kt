package melvetix.mobile.networking.models.strain

import kotlinx.serialization.Serializable

@Serializable
/**
 * Data transfer object for a similar strain entry, holding the strain and an optional tag.
 */
class SimilarStrainDTO {

    /**
     * Defaults to null so a payload that omits the strain still deserializes.
     */
    val strain: StrainDTO? = null
    val tag: String? = null

}
