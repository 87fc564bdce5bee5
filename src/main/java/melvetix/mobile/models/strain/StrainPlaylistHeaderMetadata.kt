package melvetix.mobile.models.strain

import kotlinx.serialization.Serializable

/**
 * The title and description shown above a strain playlist.
 */
@Serializable
data class StrainPlaylistHeaderMetadata(
    val title: String = "",
    val description: String = "",
)
