/*
 * Returns the old state with only its slug replaced.
 */
package melvetix.android.ui.photogallery.grox

class SetPhotoGallerySlugAction(val slug: String) : (PhotoGalleryState) -> PhotoGalleryState {
  override fun invoke(oldState: PhotoGalleryState) = oldState.copy(
    slug = slug
  )
}
