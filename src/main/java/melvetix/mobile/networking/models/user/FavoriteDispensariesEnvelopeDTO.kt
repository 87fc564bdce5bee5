/*
 * Holds a decoded favorite-dispensaries response: the dispensary list and its metadata, each left
 * null when the payload omits it.
 */
package melvetix.mobile.networking.models.user

import kotlinx.serialization.Serializable
import melvetix.mobile.networking.models.dispensary.DispensaryDTO

@Serializable
internal data class FavoriteDispensariesEnvelopeDTO(
    val dispensaries: List<DispensaryDTO>? = null,
    val metadata: FavoriteDispensariesMetadataDTO? = null,
)
