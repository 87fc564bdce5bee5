/*
 * Immutable state for the photo detail screen. By default it holds id 0, Photo.NONE, the Init load
 * state and no error.
 */
package melvetix.android.core.ui.photo.detail.grox

import melvetix.android.state.LoadState
import melvetix.mobile.models.dispensary.Photo

data class PhotoDetailState(
    val photoId: Long = 0,
    val photo: Photo = Photo.NONE,
    val loadState: LoadState = LoadState.Init,
    val error: Throwable? = null
)
