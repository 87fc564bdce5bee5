package melvetix.mobile.networking.models.strain

import kotlinx.serialization.Serializable
import melvetix.mobile.networking.models.dispensary.DispensaryDTO

/**
 * Both fields default to null; the mapper drops entries lacking a dispensary.
 */
@Serializable
data class DispensaryWithMatchingStrainsDTO(
    val dispensary: DispensaryDTO? = null,

    /**
     * May include matches that have zero counts.
     * These should be filtered out.
     */
    val matchedStrainNames : List<MatchedStrainDTO>? = null,
)
