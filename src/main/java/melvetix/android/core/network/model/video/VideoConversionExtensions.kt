/*
 * Converts parsed video DTOs into the app's Video and VideoTrack models, with defaults for null
 * fields; toVideo hands each track to toVideoTrack.
 */
package melvetix.android.core.network.model.video

import melvetix.mobile.models.Video
import melvetix.mobile.models.VideoTrack

public fun VideoDTO.toVideo(): Video = Video(
    title = title ?: "",
    id = mediaid ?: "",
    image = image ?: "",
    link = link ?: "",
    sources = sources?.map { it.file ?: "" } ?: emptyList(),
    tracks = tracks?.map { it.toVideoTrack() } ?: emptyList()
)

public fun VideoTrackDTO.toVideoTrack(): VideoTrack = VideoTrack(
    file = file ?: "",
    kind = kind ?: "",
    label = label ?: ""
)
