/*
 * Loads one photo by id and turns the result into state reducers for the photo detail store.
 * actions joins two parts with the rx plus operator. The first part marks the state as loading and
 * clears the old error. The second part comes from the data source. A photo sets the photo and
 * Success. A failure is caught by onErrorReturn and becomes an Error load state plus the stored
 * throwable, so the stream ends normally instead of failing.
 */
package melvetix.android.core.ui.photo.detail.grox

import io.reactivex.Observable
import melvetix.android.core.rx.plus
import melvetix.android.core.rx.toObservable
import melvetix.android.core.ui.photo.detail.PhotoDetailDataSource
import melvetix.android.state.CompositeAction
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand
import melvetix.mobile.models.dispensary.Photo

class LoadPhotoDetailCommand(
    private val id: Long,
    private val dataSource: PhotoDetailDataSource
): SapphireCommand<PhotoDetailState> {
    override fun actions(): Observable<out (PhotoDetailState) -> PhotoDetailState> =
        inProgress() + load()

    private fun inProgress(): Observable<(PhotoDetailState) -> PhotoDetailState> {
        return CompositeAction(
            SetPhotoDetailLoadStateAction(LoadState.InProgress),
            SetPhotoDetailErrorAction(null)
        )
            .toObservable<(PhotoDetailState) -> PhotoDetailState>()
    }

    private fun load(): Observable<(PhotoDetailState) -> PhotoDetailState> {
        return dataSource.getPhotoDetails(id).toObservable().map<(PhotoDetailState) -> PhotoDetailState> { photo: Photo ->
            CompositeAction(
                SetPhotoAction(photo),
                SetPhotoDetailLoadStateAction(LoadState.Success)
            )
        }.onErrorReturn { e ->
            CompositeAction(
                SetPhotoDetailLoadStateAction(LoadState.Error(e)),
                SetPhotoDetailErrorAction(e)
            )
        }
    }

}
