/*
 * Returns the old state with only loadState changed, marking a load as in progress, successful or
 * failed.
 */
package melvetix.android.ui.photogallery.grox

import melvetix.android.state.LoadState

class SetPhotoGalleryLoadStateAction(private val loadState: LoadState) :
  (PhotoGalleryState) -> PhotoGalleryState {

  override fun invoke(oldState: PhotoGalleryState) = oldState.copy(
    loadState = loadState
  )
}
