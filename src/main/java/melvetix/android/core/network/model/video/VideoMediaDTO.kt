package melvetix.android.core.network.model.video

import com.squareup.moshi.JsonClass

/**
 * Media object holding a playlist of videos.
 */
@JsonClass(generateAdapter = true)
data class VideoMediaDTO(
    val title: String?,
    val description: String?,
    val kind: String?,
    val playlist: List<VideoDTO>?
)
