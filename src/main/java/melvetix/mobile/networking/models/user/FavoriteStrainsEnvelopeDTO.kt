/*
 * Wraps a decoded list of favorite strains, left null when the payload lacks that field.
 */
package melvetix.mobile.networking.models.user

import kotlinx.serialization.Serializable
import melvetix.mobile.networking.models.strain.StrainDTO

@Serializable
internal data class FavoriteStrainsEnvelopeDTO(
    val strains: List<StrainDTO>? = null,
)
