/*
 * Reducer that copies the state with a new error; passing null clears any earlier error.
 */
package melvetix.android.core.ui.photo.detail.grox

class SetPhotoDetailErrorAction(private val error: Throwable?) : (PhotoDetailState) -> PhotoDetailState {
    override fun invoke(oldState: PhotoDetailState): PhotoDetailState {
        return oldState.copy(error = error)
    }
}
