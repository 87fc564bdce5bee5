/*
 * Runs a paged photo gallery screen by sending load commands to the store and rendering from its
 * state. init records the name and slug and starts the first load. attachView adds store
 * subscriptions (full render on load success, appends for later pages, loading and error state)
 * and view subscriptions (load more, retry, photo click) that dispatch command actions back into
 * the store. Every subscription goes into the shared disposables.
 */
package melvetix.android.ui.photogallery

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import melvetix.android.core.ResourceProvider
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.rx.subscribeWithOnNext
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.ui.BasePresenter
import melvetix.android.core.ui.R
import melvetix.android.state.SapphireCommand
import melvetix.android.state.SapphireStoreDispatcher
import melvetix.android.ui.photogallery.grox.LoadMorePhotosCommand
import melvetix.android.ui.photogallery.grox.PhotoGalleryLoadCommand
import melvetix.android.ui.photogallery.grox.PhotoGalleryState
import melvetix.android.ui.photogallery.grox.PhotoGalleryStore
import melvetix.android.ui.photogallery.grox.SetPhotoGalleryNameAction
import melvetix.android.ui.photogallery.grox.SetPhotoGallerySlugAction
import melvetix.mobile.models.dispensary.Photo

class PhotoGalleryPresenter(
    private val store: PhotoGalleryStore,
    private val dataSource: PhotoGalleryDataSource,
    private val resourceProvider: ResourceProvider
) : BasePresenter<PhotoGalleryView>() {

    override fun attachView(view: PhotoGalleryView) {
        super.attachView(view)
        observeStore()
        observeView()
    }

    /**
     * Name and slug are dispatched before the load starts, so later retry and load-more commands
     * can read the slug from the store; this first load uses the store's currentPage and take as
     * they are at this moment.
     */
    fun init(slug: String, name: String) {
        store.dispatch(SetPhotoGalleryNameAction(name))
        store.dispatch(SetPhotoGallerySlugAction(slug))
        disposables += PhotoGalleryLoadCommand(
            dataSource,
            slug,
            store.state.currentPage,
            store.state.take
        )
            .actions().subscribeWith(SapphireStoreDispatcher(store))

        // An empty name leaves the toolbar title unchanged. The title is rendered only if a view
        // is attached at this point.
        if (name.isNotEmpty()) {
            view?.renderToolbarTitle(getTitleString(name))
        }
    }

    private fun observeStore() {
        renderScreenOnLoadSuccess()
        appendPhotosOnCurrentPageChanged()
        renderLoadStates()
    }

    private fun observeView() {
        loadNextPageOnLoadMore()
        navigateToPhotoDetailsOnPhotoClick()
        loadOnRetry()
    }

    private fun loadOnRetry() {
        safeObserveView {
            it.observeRetryClick()
                .flatMap {
                    PhotoGalleryLoadCommand(
                        dataSource,
                        store.state.slug,
                        store.state.currentPage,
                        store.state.take
                    ).actions()
                }
                .subscribeOn(Schedulers.io())
                .subscribeWith(SapphireStoreDispatcher(store))
        }
    }

    /**
     * Runs only when the photos list changes. For example, after page 2 loads, currentPage is 2
     * and the mapped list is appended; changes at page 0 are left to the load-success render.
     */
    private fun appendPhotosOnCurrentPageChanged() {
        disposables += store
            .observeState()
            .distinctUntilChanged { state -> state.photos }
            // The first page is rendered on load success; only later pages are appended.
            .filter { state -> state.currentPage > 0 }
            .map { state -> createPhotoVMs(state) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithOnNext { galleryItems -> view?.append(galleryItems) }
    }

    /**
     * Renders the full list each time loadState changes to a success value; building the item
     * models happens on the computation scheduler.
     */
    private fun renderScreenOnLoadSuccess() {
        disposables += store
            .observeState()
            .distinctUntilChanged { it.loadState }
            .filter { it.loadState.isSuccess }
            .observeOn(Schedulers.computation())
            .map { state -> createPhotoVMs(state) }
            .observeOnMainThread()
            .subscribeWithOnNext { galleryItems -> view?.render(galleryItems) }
    }

    /**
     * Skips the initial state, then sends the loading and error values to the view on each
     * loadState change.
     */
    private fun renderLoadStates() {
        disposables += store
            .observeState()
            .distinctUntilChanged { it.loadState }
            .filter { !it.loadState.isInit }
            .observeOnMainThread()
            .subscribeWithOnNext { state ->
                val viewState = createViewState(state)
                view?.renderViewState(viewState)
            }
    }

    private fun createViewState(state: PhotoGalleryState): PhotoGalleryViewState {
        // Only an error state gets the localized message; every other state gets an empty string.
        val errorMessage = if (state.loadState.isError) {
            resourceProvider.getString(R.string.photo_gallery_error_load_photos)
        } else ""

        val isLoading = state.loadState.inProgress

        return PhotoGalleryViewState(errorMessage, isLoading)
    }

    private fun loadNextPageOnLoadMore() {
        safeObserveView {
            it.observeLoadMore()
                .observeOn(AndroidSchedulers.mainThread())
                .map { getLoadPhotosCommand(store.state.currentPage + 1) }
                .flatMap { command -> command.actions() }
                .subscribeWith(SapphireStoreDispatcher(store))
        }
    }

    private fun navigateToPhotoDetailsOnPhotoClick() {
        safeObserveView {
            it.observePhotoClick()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithOnNext { photo -> view?.goToPhotoDetails(store.state.name, photo) }
        }
    }

    /**
     * Each photo in the state becomes an item with a false flag and the same "photo" analytics
     * payload, in the same order.
     */
    private fun createPhotoVMs(state: PhotoGalleryState): List<PhotoGalleryItemVM> {
        return state.photos.map {
            PhotoGalleryItemVM(
                it,
                false,
                AnalyticsPayloadV2(
                    "photo"
                )
            )
        }
    }

    private fun getLoadPhotosCommand(page: Int): SapphireCommand<PhotoGalleryState> {
        // Uses LoadMorePhotosCommand rather than the first-load command.
        return LoadMorePhotosCommand(
            dataSource,
            store.state.slug,
            page,
            store.state.take
        )
    }

    private fun getTitleString(name: String): String {
        // The name is passed as the format argument of the localized title.
        return resourceProvider.getString(R.string.photo_gallery_label_title, name)
    }

}
