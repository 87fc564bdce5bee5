/*
 * Runs the initial gallery load. It emits an InProgress load-state action, then fetches photos. On
 * success it emits a composite action that sets the photos and marks Success; on failure it emits
 * an Error load state. Observable.concat subscribes to the fetch only after InProgress is emitted,
 * so that state always comes first.
 */
package melvetix.android.ui.photogallery.grox

import io.reactivex.Observable
import melvetix.android.core.rx.toObservable
import melvetix.android.state.CompositeAction
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand
import melvetix.android.ui.photogallery.PhotoGalleryDataSource
import melvetix.mobile.logging.Logger

class PhotoGalleryLoadCommand(
  private val dataSource: PhotoGalleryDataSource,
  private val slug: String,
  private val page: Int,
  private val take: Int
) : SapphireCommand<PhotoGalleryState> {
  private val logger = Logger.withContext("PhotoGalleryLoadCommand")

  override fun actions() =
    Observable.concat(
      SetPhotoGalleryLoadStateAction(
        LoadState.InProgress
      ).toObservable(),
      initialLoad()
    )

  private fun initialLoad() =
    dataSource.getPhotos(slug, take, page * take)
      .map<(PhotoGalleryState) -> PhotoGalleryState> {
        CompositeAction(
          AppendPhotosAction(it),
          SetPhotoGalleryLoadStateAction(LoadState.Success)
        )
      }
      .onErrorReturn {
        logger.error(it.message ?: "", it)
        SetPhotoGalleryLoadStateAction(LoadState.Error(it))
      }
}
