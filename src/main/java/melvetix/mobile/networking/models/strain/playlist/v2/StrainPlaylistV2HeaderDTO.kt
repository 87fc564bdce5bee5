/*
 * Serializable playlist header; title and description default to null when missing.
 */
package melvetix.mobile.networking.models.strain.playlist.v2

import kotlinx.serialization.Serializable

@Serializable
data class StrainPlaylistV2HeaderDTO(
    val title: String? = null,
    val description: String? = null
)
