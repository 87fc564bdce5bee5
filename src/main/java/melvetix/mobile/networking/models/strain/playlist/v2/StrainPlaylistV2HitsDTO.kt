/*
 * Serializable playlist hits wrapper; the strain list defaults to null when absent.
 */
package melvetix.mobile.networking.models.strain.playlist.v2

import kotlinx.serialization.Serializable
import melvetix.mobile.networking.models.strain.StrainDTO

@Serializable
data class StrainPlaylistV2HitsDTO(val strain: List<StrainDTO>? = null)
