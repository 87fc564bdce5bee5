/*
 * Returns the old state with only its name replaced.
 */
package melvetix.android.ui.photogallery.grox

class SetPhotoGalleryNameAction(val name: String) : (PhotoGalleryState) -> PhotoGalleryState {
  override fun invoke(oldState: PhotoGalleryState) = oldState.copy(
    name = name
  )
}
