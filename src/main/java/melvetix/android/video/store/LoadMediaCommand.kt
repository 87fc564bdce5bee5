/*
 * Loads the video playlist as a VideoDetail and turns each stage of that load into a reducer on
 * MelvetixVideoState. The in-progress, success and error hooks each set LoadState, and the data
 * hook stores the loaded model.
 */
package melvetix.android.video.store

import io.reactivex.Observable

import melvetix.android.grox.loadable.LoadCommand
import melvetix.android.state.LoadState
import melvetix.android.video.MelvetixVideoPlayerDataSource
import melvetix.mobile.models.VideoDetail

internal class LoadMediaCommand(
  private val videoPlayerDataSource: MelvetixVideoPlayerDataSource
) : LoadCommand<VideoDetail, MelvetixVideoState>() {

  override fun loadData(): Observable<VideoDetail> {
    // Adapts the playlist result to the Observable type that loadData must return.
    return videoPlayerDataSource.loadPlaylist().toObservable()
  }

  override fun inProgressAction(): (MelvetixVideoState) -> MelvetixVideoState {
    return MelvetixVideoStateActions.setLoadState(LoadState.InProgress)
  }

  override fun successAction() = MelvetixVideoStateActions.setLoadState(LoadState.Success)
  override fun errorAction(exception: Throwable) = MelvetixVideoStateActions.setLoadState(LoadState.Error(exception))
  override fun updateDataAction(data: VideoDetail) = MelvetixVideoStateActions.setModel(data)
}
