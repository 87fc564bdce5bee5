/*
 * Describes one advertisement entry by tag URL, offset and type, all kept as strings; NONE has
 * every field empty.
 */
package melvetix.android.core.model.video

data class VideoAdvertisement(
  val tagUrl: String = "",
  val offset: String = "",
  val type: String = ""
) {
  companion object {
    val NONE = VideoAdvertisement()
  }
}
