/*
 * VideoDetail pairs a list of Video with a schedule of VideoAdvertisement, both empty by default.
 * equals and hashCode delegate to the lists, so element order and each element's equals matter.
 */
package melvetix.mobile.models

class VideoDetail
constructor(
    val playlist: List<Video> = emptyList(), val advertisingSchedule: List<VideoAdvertisement> = emptyList()) {
  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is VideoDetail) return false
    val that = o
    if (playlist != that.playlist) return false
    return if (advertisingSchedule != that.advertisingSchedule) false else true
  }
  override fun hashCode(): Int {
    var result = playlist.hashCode()
    return 31 * result + advertisingSchedule.hashCode()
  }
  override fun toString(): String {
    return "VideoDetail(playlist=$playlist, advertisingSchedule=$advertisingSchedule)"
  }
}
