/*
 * Pairs a video playlist with its schedule of VideoAdvertisement entries; NONE is the instance
 * with both lists empty.
 */
package melvetix.android.core.model.video

import melvetix.mobile.models.Video

data class VideoDetail(
  val playlist: List<Video> = emptyList(),
  val advertisingSchedule: List<VideoAdvertisement> = emptyList()
) {
  companion object {
    val NONE = VideoDetail()
  }
}
