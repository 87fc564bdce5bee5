/*
 * Converts network video and track records into app models, turning each null string into an empty
 * string; the JvmName sets the JVM class that holds these top-level functions.
 */
@file:JvmName("VideoDTOKt")

package melvetix.mobile.networking.models.common

import melvetix.mobile.models.Video
import melvetix.mobile.models.VideoTrack
import melvetix.mobile.networking.models.VideoTrackDTO

fun VideoDTO.toVideo(): Video {
    val title = title ?: ""
    val mediaId = mediaid ?: ""
    val posterUrl = image ?: ""
    // Appends each source's file in order, with null as "", so sources [a, null] give ["a", ""]; a
    // null sources list leaves it empty.
    var sources = emptyList<String>()
    this.sources?.map {
        sources = sources + it.file.orEmpty()
    }
    val link = link ?: ""
    val tracks = tracks?.map { it.toVideoTrack() }?.toList() ?: emptyList()
    return Video(
        title = title,
        id = mediaId,
        image = posterUrl,
        sources = sources,
        link = link,
        tracks = tracks
    )
}

fun VideoTrackDTO.toVideoTrack(): VideoTrack {
    val file = file ?: ""
    val label = label ?: ""
    val kind = kind ?: ""
    return VideoTrack(
        file = file,
        kind = kind,
        label = label
    )
}
