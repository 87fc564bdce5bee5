/*
 * Reducer that copies the state with photoId set and leaves the photo and load state as they were.
 */
package melvetix.android.core.ui.photo.detail.grox

class SetPhotoDetailIdAction(private val id: Long) : (PhotoDetailState) -> PhotoDetailState {
    override fun invoke(oldState: PhotoDetailState): PhotoDetailState {
        return oldState.copy(photoId = id)
    }
}
