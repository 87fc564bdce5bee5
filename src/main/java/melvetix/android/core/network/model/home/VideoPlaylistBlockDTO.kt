/*
 * Moshi-decoded home block carrying one video feed plus optional style, title and expansion link,
 * whose block type is fixed in code as VIDEO_PLAYLIST instead of read from JSON.
 */
package melvetix.android.core.network.model.home

import com.squareup.moshi.JsonClass
import melvetix.android.core.network.model.video.VideoDTO

/**
 * Single feed of videos with a style.
 */
@JsonClass(generateAdapter = true)
public data class VideoPlaylistBlockDTO(
  override val style: StyleDTO?,
  override val title: String?,
  override val expansionLinkText: String?,
  override val expansionLinkUrl: String?,
  override val feed: FeedDTO<VideoDTO>?,
) : BlockDTO<VideoDTO> {
  /**
   * Getter without a backing field, so it is not a constructor value the adapter fills.
   */
  override val blockType: HomeBlockType get() = HomeBlockType.VIDEO_PLAYLIST
}
