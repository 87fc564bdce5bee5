/*
 * Data shape for one strain genre, with id, name, description, position and its playlists, every
 * field nullable.
 */
package melvetix.android.core.network.model.stevo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StrainGenreDTO(
    val id: Long?,
    val name: String?,
    val description: String?,
    val position: Int?,
    val playlists: List<StrainPlaylistDTO>?
)
