package melvetix.android.core.network.model.video

import com.squareup.moshi.JsonClass

/**
 * Core data object for a video object to be converted to a Melvetix
 * Video object and used throughout the app.
 */
@JsonClass(generateAdapter = true)
data class VideoDTO(
    val title: String?,
    val mediaid: String?,
    val link: String?,
    val image: String?,
    val images: List<VideoImageDTO>?,
    val sources: List<VideoSourceDTO>?,
    val tracks: List<VideoTrackDTO>?,
    val feedid: String?
)
