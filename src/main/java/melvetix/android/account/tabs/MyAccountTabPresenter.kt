/*
 * Drives a paged, refreshable list tab by sending loads through the store and rendering from store
 * state, never from load results directly. On attach it dispatches a load for the store's current
 * page, then subscribes to store state and to the view's refresh and load-more triggers. Each load
 * is a LoadDataCommand built from the subclass's createLoadDataCall, and its actions are sent to
 * the store by SapphireStoreDispatcher. Two state subscriptions fire only when loadState changes:
 * one renders rows on success, the other renders error rows and the refreshing flag.
 */
package melvetix.android.account.tabs

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import melvetix.android.account.R
import melvetix.android.account.tabs.store.LoadDataCommand
import melvetix.android.account.tabs.store.MyAccountTabPage
import melvetix.android.account.tabs.store.MyAccountTabState
import melvetix.android.account.tabs.store.MyAccountTabStore
import melvetix.android.core.ResourceProvider
import melvetix.android.core.rx.subscribeWithOnNext
import melvetix.android.core.ui.BasePresenter
import melvetix.android.core.ui.rv.ErrorVM
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.state.SapphireCommand
import melvetix.android.state.SapphireStoreDispatcher
import melvetix.android.ui.recyclerview.EmptyVM
import retrofit2.HttpException

abstract class MyAccountTabPresenter<DATA : Any>(
    open val store: MyAccountTabStore<DATA>,
    val resourceProvider: ResourceProvider
) : BasePresenter<MyAccountTabView>() {

    override fun attachView(view: MyAccountTabView) {
        super.attachView(view)
        doInitialLoad()
        observeState()
        observeView()
    }

    fun doInitialLoad() {
        // Uses the store's current page rather than 0, so attaching again reloads the last page
        // reached.
        disposables += createLoadCommand(store.state.page, store.state.perPage)
            .actions()
            .subscribeWith(SapphireStoreDispatcher(store))
    }

    open fun observeState() {
        renderListOnUserActivityChanged()
        renderLoadStateOnLoadStateChanged()
    }

    open fun observeView() {
        loadMoreDataOnLoadMoreTriggered()
        reloadDataOnRefreshTriggered()
    }

    private fun renderListOnUserActivityChanged() {
        // Keyed on loadState, so a state whose data changes while loadState stays the same is not
        // re-rendered.
        disposables += store.observeState()
            .distinctUntilChanged { it.loadState }
            .filter { it.loadState.isSuccess }
            .map { MyAccountTabViewVM(viewModels = createVMs(it)) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithOnNext { view?.render(it) }
    }

    private fun renderLoadStateOnLoadStateChanged() {
        disposables += store.observeState()
            .distinctUntilChanged { it.loadState }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithOnNext { dispatchRenderLoadState(it) }
    }

    private fun reloadDataOnRefreshTriggered() {
        this.safeObserveView { view ->
            view.observeRefresh()
                .map { createLoadCommand(0, store.state.perPage) }
                .flatMap { it.actions() }
                .subscribeWith(SapphireStoreDispatcher(store))
        }
    }

    private fun loadMoreDataOnLoadMoreTriggered() {
        this.safeObserveView { view ->
            view.observeLoadMore()
                .map { createLoadCommand(store.state.page + 1, store.state.perPage, true) }
                .flatMap { it.actions() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(SapphireStoreDispatcher(store))
        }
    }

    private fun dispatchRenderLoadState(state: MyAccountTabState<DATA>) {
        // Builds error rows only in the error state; in any other state viewModels stays null.
        val viewModels = if (state.loadState.isError) {
            val title = resourceProvider.getString(R.string.error_label_network_connection)
            // The title is always the network label. Only an HttpException gets the network
            // subtitle; any other error gets the unknown-error text.
            val subtitle = if (state.error != null && state.error is HttpException)
                resourceProvider.getString(R.string.error_text_network_connection)
            else
                resourceProvider.getString(R.string.error_unknown)
            listOf(ErrorVM(title, subtitle))
        } else null

        view?.render(
            MyAccountTabViewVM(
                viewModels = viewModels,
                isRefreshing = (state.refreshed && state.loadState.inProgress)
            )
        )
    }

    private fun createLoadCommand(page: Int, perPage: Int, append: Boolean = false): SapphireCommand<MyAccountTabState<DATA>> =
        LoadDataCommand(createLoadDataCall(page, perPage), page, perPage, append)

    // Falls back to an "no activity" placeholder when the tab has nothing to show
    private fun createVMs(state: MyAccountTabState<DATA>): List<MappingModel<*>> {
        val vms = createTabVMs(state)

        if (vms.isEmpty()) {
            return listOf(
                EmptyVM(
                    message = resourceProvider.getString(R.string.no_activity)
                )
            )
        }

        return vms
    }

    /**
     * Returns a deferred call. The Single is only created when the command invokes it, with page
     * and perPage captured here.
     */
    abstract fun createLoadDataCall(page: Int, perPage: Int): () -> Single<MyAccountTabPage<DATA>>

    /**
     * Called only for success states, from the list subscription.
     */
    abstract fun createTabVMs(state: MyAccountTabState<DATA>): List<MappingModel<*>>
}
