/*
 * Reducer that copies the state with a new LoadState, such as InProgress, Success or Error, and
 * keeps every other field.
 */
package melvetix.android.core.ui.photo.detail.grox

import melvetix.android.state.LoadState

class SetPhotoDetailLoadStateAction(private val loadState: LoadState) : (PhotoDetailState) -> PhotoDetailState {
    override fun invoke(oldState: PhotoDetailState): PhotoDetailState {
        return oldState.copy(loadState = loadState)
    }
}
