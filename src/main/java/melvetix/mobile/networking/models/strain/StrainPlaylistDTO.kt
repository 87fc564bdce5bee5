/*
 * Carries a strain playlist as decoded from JSON, before conversion to the domain StrainPlaylist.
 */
package melvetix.mobile.networking.models.strain

import kotlinx.serialization.Serializable
import melvetix.mobile.networking.models.common.MediaDTO

/**
 * Every field defaults to null, so absent JSON keys still decode.
 */
@Serializable
data class StrainPlaylistDTO(
    val id: Long? = null,
    val slug: String? = null,
    val name: String? = null,
    val description: String? = null,
    val media: MediaDTO? = null,
    val position: Int? = null,
    val playlistType: String? = null,
    val strains: List<StrainDTO>? = null,
    val sortOptions: List<String>? = null,
)
