/*
 * Holds one playlist of strains as read from JSON; every field is nullable, so any key may be
 * missing or explicitly null.
 */
package melvetix.android.core.network.model.stevo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StrainPlaylistDTO(
    val id: Long?,
    val slug: String?,
    val name: String?,
    val description: String?,
    val media: MediaDTO?,
    val playlistType: String?,
    val strains: List<FeaturedPlaylistStrainDTO>?,
    val sortOptions: List<String>?,
    val position: Int?
)
