package melvetix.mobile.networking.models.common

import kotlinx.serialization.Serializable

/**
 * One playable file of a video; the app reads only its URL.
 */
@Serializable
data class VideoSourceDTO(
    val file: String? = null,
)
