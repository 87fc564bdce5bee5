/*
 * Converts video detail DTOs into domain models, substituting empty strings and empty lists
 * wherever the source values are null.
 */
@file:JvmName("VideoDetailDTOKt")

package melvetix.mobile.networking.models

import melvetix.mobile.models.VideoAdvertisement
import melvetix.mobile.models.VideoDetail

fun VideoAdvertisementDTO.toVideoAdvertisement(): VideoAdvertisement {
    return VideoAdvertisement(
        tag = tag ?: "",
        offset = offset ?: "",
        type = type ?: ""
    )
}

fun VideoDetailDTO.toVideoDetail(): VideoDetail {
    // Any null link in either chain yields an empty list.
    return VideoDetail(
        feed = media?.playlist?.map { it.toVideo() } ?: listOf(),
        advertisements = advertising?.schedule?.map { it.toVideoAdvertisement() } ?: listOf()
    )
}
