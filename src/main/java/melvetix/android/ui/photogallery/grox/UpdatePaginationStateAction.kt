/*
 * Records the page and the value passed as offset, storing that value in take;
 * LoadMorePhotosCommand passes its take here.
 */
package melvetix.android.ui.photogallery.grox

class UpdatePaginationStateAction(private val page: Int, private val offset: Int) :
  (PhotoGalleryState) -> PhotoGalleryState {
  override fun invoke(oldState: PhotoGalleryState) = oldState.copy(
    currentPage = page,
    take = offset
  )
}
