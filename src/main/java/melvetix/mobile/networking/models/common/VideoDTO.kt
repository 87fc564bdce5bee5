/*
 * Holds one video entry as deserialized by kotlinx.serialization. Every property is nullable and
 * defaults to null, so a missing key yields null rather than a failure. The hand-written equals,
 * hashCode and toString give it data-class-style value semantics over all eight properties in
 * declaration order, so instances with equal fields match as set members and map keys. toVideo in
 * VideoDTOKt turns it into the app's Video model.
 */
package melvetix.mobile.networking.models.common

import kotlinx.serialization.Serializable
import melvetix.mobile.networking.models.VideoTrackDTO

@Serializable
class VideoDTO(
    val title: String? = null,
    val mediaid: String? = null,
    val link: String? = null,
    val image: String? = null,
    val images: List<VideoImageDTO>? = null,
    val sources: List<VideoSourceDTO>? = null,
    val tracks: List<VideoTrackDTO>? = null,
    val feedid: String? = null
) {

    /**
     * Compares the eight properties in declaration order and returns false at the first mismatch;
     * the three lists use List equality, so element order counts.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is VideoDTO) {
            return false
        } else {
            val dto: VideoDTO = other
            if (this.title != dto.title) {
                return false
            } else if (this.mediaid != dto.mediaid) {
                return false
            } else if (this.link != dto.link) {
                return false
            } else if (this.image != dto.image) {
                return false
            } else if (this.images != dto.images) {
                return false
            } else if (this.sources != dto.sources) {
                return false
            } else if (this.tracks != dto.tracks) {
                return false
            } else {
                return this.feedid == dto.feedid
            }
        }
    }

    /**
     * Folds each property into a running value with factor 31, counting a null as 0, so instances
     * that are equal under equals hash alike; with every property null the result is 0.
     */
    override fun hashCode(): Int {
        val titleHash: Int = if (this.title != null) this.title.hashCode() else 0
        val hash1: Int = titleHash * 31 + (if (this.mediaid != null) this.mediaid.hashCode() else 0)
        val hash2: Int = hash1 * 31 + (if (this.link != null) this.link.hashCode() else 0)
        val hash3: Int = hash2 * 31 + (if (this.image != null) this.image.hashCode() else 0)
        val hash4: Int = hash3 * 31 + (if (this.images != null) this.images.hashCode() else 0)
        val hash5: Int = hash4 * 31 + (if (this.sources != null) this.sources.hashCode() else 0)
        val hash6: Int = hash5 * 31 + (if (this.tracks != null) this.tracks.hashCode() else 0)
        return hash6 * 31 + (if (this.feedid != null) this.feedid.hashCode() else 0)
    }

    override fun toString(): String {
        return "VideoDTO(title=${this.title}, mediaid=${this.mediaid}, link=${this.link}, image=${this.image}, images=${this.images}, sources=${this.sources}, tracks=${this.tracks}, feedid=${this.feedid})"
    }
}
