/*
 * Returns the old state with its photo list replaced wholesale by the given photos.
 */
package melvetix.android.ui.photogallery.grox

import melvetix.mobile.models.dispensary.Photo

class AppendPhotosAction(private val photos: List<Photo>) : (PhotoGalleryState) -> PhotoGalleryState {
  override fun invoke(oldState: PhotoGalleryState) = oldState.copy(
    photos = photos
  )

}
