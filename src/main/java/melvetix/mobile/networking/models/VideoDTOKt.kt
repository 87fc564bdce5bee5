/*
 * Converts network video DTOs to domain models, turning each null into an empty string or an empty
 * list.
 */
@file:JvmName("VideoDTOKt")

package melvetix.mobile.networking.models

import melvetix.mobile.models.Video
import melvetix.mobile.models.VideoTrack

/**
 * Each source keeps only its file string, and a null file becomes empty.
 */
fun VideoDTO.toVideo() = Video(
    title = title.orEmpty(),
    mediaid = mediaid.orEmpty(),
    image = image.orEmpty(),
    link = link.orEmpty(),
    sources = sources?.map { it.file.orEmpty() }.orEmpty(),
    tracks = tracks?.map { it.toVideoTrack() }.orEmpty())

fun VideoTrackDTO.toVideoTrack() =
    VideoTrack(file = file.orEmpty(), kind = kind.orEmpty(), label = label.orEmpty())
