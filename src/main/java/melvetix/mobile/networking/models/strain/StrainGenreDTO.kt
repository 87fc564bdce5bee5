/*
 * Decoded genre payload: every field is nullable and defaults to null, so keys missing from the
 * input still deserialize.
 */
package melvetix.mobile.networking.models.strain

import kotlinx.serialization.Serializable

@Serializable
data class StrainGenreDTO(
    val id: Long? = null,
    val name: String? = null,
    val description: String? = null,
    val position: Int? = null,
    val playlists: List<StrainPlaylistDTO>? = null
)
