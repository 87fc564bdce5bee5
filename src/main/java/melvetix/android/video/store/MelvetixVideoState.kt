/*
 * Holds the loaded video model and its load status; NONE is an empty model in LoadState.Init.
 */
package melvetix.android.video.store

import melvetix.android.state.LoadState
import melvetix.mobile.models.VideoDetail

data class MelvetixVideoState(
  val model: VideoDetail = VideoDetail(),
  val loadState: LoadState = LoadState.Init
) {
  companion object {
    val NONE = MelvetixVideoState()
  }
}
