/*
 * VideoAdvertisement holds an ad tag URL, an offset and a type as plain strings. equals and
 * hashCode both use all three fields, so equal instances always hash alike.
 */
package melvetix.mobile.models

class VideoAdvertisement(val tagUrl: String, val offset: String, val type: String) {
  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is VideoAdvertisement) return false
    val that = o
    if (tagUrl != that.tagUrl) return false
    if (offset != that.offset) return false
    return if (type != that.type) false else true
  }
  override fun hashCode(): Int {
    var result = tagUrl.hashCode()
    result = 31 * result + offset.hashCode()
    return 31 * result + type.hashCode()
  }
  override fun toString(): String {
    return "VideoAdvertisement(tagUrl=$tagUrl, offset=$offset, type=$type)"
  }
}
