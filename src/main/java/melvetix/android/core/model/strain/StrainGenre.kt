/*
 * Holds one genre with its display position and its playlists, and every field has a default.
 */
package melvetix.android.core.model.strain

data class StrainGenre(
    val id: Long = 0,
    val name: String = "",
    val description: String = "",
    val position: Int = 0,
    val playlists: List<StrainPlaylist> = emptyList()
)
