/*
 * Holds a video's media and advertising sections from JSON; either may be null when absent.
 */
package melvetix.android.core.network.model.video

import com.squareup.moshi.JsonClass

import melvetix.android.core.network.model.video.advertising.VideoAdvertisingDTO

@JsonClass(generateAdapter = true)
public data class VideoDetailDTO(
  public val media: VideoMediaDTO?,
  public val advertising: VideoAdvertisingDTO?
)
