package melvetix.mobile.networking.models.common

import melvetix.mobile.models.VideoAdvertisement
import melvetix.mobile.models.VideoDetail

fun VideoAdvertisementDTO.toVideoAdvertisement() = VideoAdvertisement(
    tag = this.tag.orEmpty(),
    offset = this.offset.orEmpty(),
    type = this.type.orEmpty()
)

/**
 * A missing media, playlist, advertising block or schedule yields an empty list, never null.
 */
fun VideoDetailDTO.toVideoDetail() = VideoDetail(
    videos = media?.playlist?.map { it.toVideo() }.orEmpty(),
    schedule = advertising?.schedule?.map { it.toVideoAdvertisement() }.orEmpty()
)
