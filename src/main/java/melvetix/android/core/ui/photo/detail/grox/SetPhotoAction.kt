/*
 * Reducer that returns a copy of the state with only its photo replaced by the given one.
 */
package melvetix.android.core.ui.photo.detail.grox

import melvetix.mobile.models.dispensary.Photo

class SetPhotoAction(private val photo: Photo) : (PhotoDetailState) -> PhotoDetailState {
    override fun invoke(oldState: PhotoDetailState): PhotoDetailState {
        return oldState.copy(photo = photo)
    }
}
