/*
 * Fetches one page of photos for a slug and emits a single composite action that sets the photo
 * list and records the page and take used.
 */
package melvetix.android.ui.photogallery.grox

import melvetix.android.state.CompositeAction
import melvetix.android.state.SapphireCommand
import melvetix.android.ui.photogallery.PhotoGalleryDataSource
import melvetix.mobile.logging.Logger

class LoadMorePhotosCommand(
  private val dataSource: PhotoGalleryDataSource,
  private val slug: String,
  private val page: Int,
  private val take: Int
) : SapphireCommand<PhotoGalleryState> {
  private val logger = Logger.withContext("LoadMorePhotosCommand")

  override fun actions() = loadPhotos()

  /**
   * The third argument is page * take; for example, page 2 with take 20 gives 40.
   */
  private fun loadPhotos() = dataSource.getPhotos(slug, take, page * take)
    .onErrorReturn {
      logger.error(it.message ?: "", it)
      emptyList()
    }
    .map {
      CompositeAction(
        AppendPhotosAction(it),
        UpdatePaginationStateAction(page, take)
      )
    }
}
