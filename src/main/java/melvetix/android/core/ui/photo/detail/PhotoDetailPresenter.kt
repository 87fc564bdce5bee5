/*
 * Connects a photo detail screen to a PhotoDetailStore. init records the photo id in the store,
 * then dispatches the actions of a LoadPhotoDetailCommand into the store. attachView subscribes to
 * store state and to the view's share and retry clicks. Share and retry read the id back from
 * store.state, so they rely on init having dispatched SetPhotoDetailIdAction first.
 */
package melvetix.android.core.ui.photo.detail

import io.reactivex.rxkotlin.plusAssign
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.rx.subscribeWithOnNext
import melvetix.android.core.ui.BasePresenter
import melvetix.android.core.ui.photo.detail.grox.LoadPhotoDetailCommand
import melvetix.android.core.ui.photo.detail.grox.PhotoDetailState
import melvetix.android.core.ui.photo.detail.grox.PhotoDetailStore
import melvetix.android.core.ui.photo.detail.grox.SetPhotoDetailIdAction
import melvetix.android.state.SapphireStoreDispatcher

class PhotoDetailPresenter(
  private val store: PhotoDetailStore,
  private val dataSource: PhotoDetailDataSource
): BasePresenter<PhotoDetailView>() {

  override fun attachView(view: PhotoDetailView) {
    super.attachView(view)
    observeState()
    observeView()
  }

  fun init(id: Long) {
    store.dispatch(SetPhotoDetailIdAction(id))

    disposables += LoadPhotoDetailCommand(id, dataSource)
        .actions()
        .subscribeWith(SapphireStoreDispatcher(store))
  }

  private fun observeState() {
    renderViewStateOnLoadStateChanged()
  }

  private fun observeView() {
    showShareSheetOnShare()
    loadPhotoDetailOnRetry()
  }

  private fun showShareSheetOnShare() {
    safeObserveView { detailView ->
      detailView.observeShareClick()
          .map { dataSource.getPhotoShareMsg(store.state.photoId) }
          .subscribeWithOnNext {
            view?.showShareSheet(it)
          }
    }
  }

  private fun loadPhotoDetailOnRetry() {
    safeObserveView { view ->
      view.observeRetryClick()
          .flatMap { LoadPhotoDetailCommand(store.state.photoId, dataSource).actions() }
          .subscribeWith(SapphireStoreDispatcher(store))
    }
  }

  private fun renderViewStateOnLoadStateChanged() {
    disposables += store.observeState()
        .distinctUntilChanged { state -> state.loadState }
        .filter { !it.loadState.isInit }
        .observeOnMainThread()
        .subscribeWithOnNext { state ->
          val viewState = createViewState(state)
          when {
            // Any non-init state other than success renders the loading and error flags; success
            // renders the photo, which must be non-null then.
            !state.loadState.isSuccess -> view?.renderViewState(viewState)
            else -> view?.renderPhoto(PhotoDetailVM(state.photo!!))
          }
        }
  }

  private fun createViewState(state: PhotoDetailState): PhotoDetailViewState {
    return PhotoDetailViewState(
        isLoading = state.loadState.inProgress,
        showError = state.error != null
    )
  }

}
