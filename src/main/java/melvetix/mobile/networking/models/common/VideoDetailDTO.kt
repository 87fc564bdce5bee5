/*
 * Wraps a media payload and an advertising block, both nullable with no default values, with value
 * equality like VideoDTO's, and maps them to VideoDetail through the extension functions below.
 */
package melvetix.mobile.networking.models.common

import kotlinx.serialization.Serializable
import melvetix.mobile.models.VideoAdvertisement
import melvetix.mobile.models.VideoDetail

@Serializable
class VideoDetailDTO(
    val media: VideoMediaDTO?,
    val advertising: VideoAdvertisingDTO?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is VideoDetailDTO) {
            return false
        } else {
            val dto: VideoDetailDTO = other
            if (this.media != dto.media) {
                return false
            } else {
                return this.advertising == dto.advertising
            }
        }
    }

    override fun hashCode(): Int {
        val mediaHash: Int = if (this.media != null) this.media.hashCode() else 0
        return mediaHash * 31 + (if (this.advertising != null) this.advertising.hashCode() else 0)
    }

    override fun toString(): String {
        return "VideoDetailDTO(media=${this.media}, advertising=${this.advertising})"
    }
}

/**
 * Maps tag to tagUrl and replaces each null string with "".
 */
fun VideoAdvertisementDTO.toVideoAdvertisement() = VideoAdvertisement(
    tagUrl = this.tag.orEmpty(),
    offset = this.offset.orEmpty(),
    type = this.type.orEmpty()
)

/**
 * A null media, playlist, advertising or schedule each gives an empty list, and each remaining
 * entry is converted in order.
 */
fun VideoDetailDTO.toVideoDetail() = VideoDetail(
    playlist = media?.playlist?.map { it.toVideo() }.orEmpty(),
    advertisingSchedule = advertising?.schedule?.map { it.toVideoAdvertisement() }.orEmpty()
)
