/*
 * The presenter calls play, renderViewState and close, and subscribes to the close-button and
 * retry streams.
 */
package melvetix.android.video

import io.reactivex.Observable
import melvetix.mobile.models.VideoDetail

interface MelvetixVideoPlayerView {
    fun play(video: VideoDetail)
    fun observeCloseButton(): Observable<Unit>
    fun renderViewState(viewState: MelvetixVideoViewState)
    fun observeRetry(): Observable<Unit>
    fun showError()
    fun close()
}
