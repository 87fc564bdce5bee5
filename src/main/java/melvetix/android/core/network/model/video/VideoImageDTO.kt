/*
 * Holds one image entry of a video, with every field nullable.
 */
package melvetix.android.core.network.model.video

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class VideoImageDTO(
    val src: String?,
    val width: Int?,
    val type: String?
)
