package melvetix.android.video

import io.reactivex.Single
import melvetix.mobile.models.VideoDetail

/**
 * Supplies the playlist a video screen plays. Each screen binds its own into the activity scope.
 */
interface MelvetixVideoPlayerDataSource {
    fun loadPlaylist(): Single<VideoDetail>
}
