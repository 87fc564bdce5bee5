/*
 * Carries a strain playlist header's optional title and description, decoded with
 * kotlinx.serialization.
 */
package melvetix.mobile.networking.models.response.strain.playlist.v2

import kotlinx.serialization.Serializable

@Serializable
data class StrainPlaylistV2HeaderDTO(
    val title: String? = null,
    val description: String? = null
)
