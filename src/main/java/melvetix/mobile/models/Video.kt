/*
 * Video is a serializable playlist entry whose six fields all default to empty. equals and
 * hashCode use every field in the same order. The two lists compare element by element, so
 * equality also depends on VideoTrack's own equals.
 */
package melvetix.mobile.models

import kotlinx.serialization.Serializable

@Serializable
class Video(
    val title: String = "",
    val id: String = "",
    val image: String = "",
    val link: String = "",
    val sources: List<String> = emptyList(),
    val tracks: List<VideoTrack> = emptyList()) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Video) return false
    val video = other
    if (title != video.title) return false
    if (id != video.id) return false
    if (image != video.image) return false
    if (link != video.link) return false
    if (sources != video.sources) return false
    return if (tracks != video.tracks) false else true
  }
  override fun hashCode(): Int {
    var result = title.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + image.hashCode()
    result = 31 * result + link.hashCode()
    result = 31 * result + sources.hashCode()
    // Each step multiplies by 31 before adding, so the same values in a different field order give
    // a different hash. Lists hash by their contents.
    return 31 * result + tracks.hashCode()
  }
  override fun toString(): String {
    return "Video(title=$title, id=$id, image=$image, link=$link, sources=$sources, tracks=$tracks)"
  }
  companion object {
    /**
     * Because equality is structural, NONE equals any Video() built from all defaults.
     */
    val NONE = Video()
  }
}
