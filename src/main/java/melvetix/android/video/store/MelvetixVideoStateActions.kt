/*
 * Each function returns a reducer that copies the given state with one field replaced, leaving the
 * input state unchanged.
 */
package melvetix.android.video.store

import melvetix.android.state.LoadState
import melvetix.mobile.models.VideoDetail

object MelvetixVideoStateActions {
  fun setModel(model: VideoDetail) = { state: MelvetixVideoState ->
    state.copy(model = model)
  }
  fun setLoadState(loadState: LoadState) = { state: MelvetixVideoState ->
    state.copy(loadState = loadState)
  }
}
