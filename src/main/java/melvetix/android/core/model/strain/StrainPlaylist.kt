/*
 * Holds one strain playlist; every field defaults to an empty or zero value.
 */
package melvetix.android.core.model.strain

data class StrainPlaylist(
    val slug: String = "",
    val id: Long = 0L,
    val name: String = "",
    val description: String = "",
    val imageUrl: String = "",
    val playlistType: StrainPlaylistType = StrainPlaylistType.UNKNOWN,
    val strains: List<TaggedStrain> = emptyList(),
    val sortOptions: List<StrainPlaylistSort> = emptyList(),
    val position: Int = 0
) {
    companion object {
        /**
         * Shared all-defaults instance; data-class equality lets callers compare a playlist
         * against it.
         */
        val NONE = StrainPlaylist()
    }
}
