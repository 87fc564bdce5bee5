/*
 * Runs the unified shop screen's data loading. It copies location updates into the store, seeds
 * the query, filters and sort from navigation arguments, and turns state changes into load or
 * paginate commands that the store runs. Two coroutine flows watch the state: one reloads at once
 * when location, filters, page or sort change, and the other reloads after a 500 ms pause in
 * search query edits. Call initialize first; the caller owns the returned Disposable, while the
 * flows live in the view-model coroutine scope. Product lists that repeat an id are logged as
 * errors.
 */
package melvetix.android.shop.unifiedShop

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import melvetix.android.core.FragmentSingleton
import melvetix.android.core.coroutines.ViewModelCoroutineScope
import melvetix.android.core.location.v2.LocationService
import melvetix.android.core.ui.viewmodel.selectDistinctIn
import melvetix.android.nav.Navigator
import melvetix.android.nav.arguments.UnifiedShopArguments
import melvetix.android.shop.components.UnifiedShopResultsViewModel
import melvetix.android.shop.unifiedShop.state.LoadUnifiedShopResultsCommand
import melvetix.android.shop.unifiedShop.state.PaginateUnifiedShopResultsCommand
import melvetix.android.shop.unifiedShop.state.UnifiedShopState
import melvetix.android.shop.unifiedShop.state.UnifiedShopStateActions
import melvetix.android.shop.unifiedShop.state.UnifiedShopStore
import melvetix.android.state.LoadState
import melvetix.mobile.logging.Logger
import melvetix.mobile.models.FilterOptionFactory
import melvetix.mobile.models.Sort
import melvetix.mobile.models.product.UnifiedProduct
import melvetix.mobile.networking.clients.MelvetixApiClient
import melvetix.mobile.networking.models.product.GetUnifiedShopProductsParams
import melvetix.mobile.ui.state.Command
import melvetix.mobile.ui.state.composeActions

@FragmentSingleton
class UnifiedShopScreenViewModel(
    store: UnifiedShopStore,
    private val locationService: LocationService,
    private val apiClient: MelvetixApiClient,
    private val coroutineScope: ViewModelCoroutineScope,
    navigator: Navigator
) : UnifiedShopResultsViewModel(
    store = store,
    coroutineScope = coroutineScope,
    navigator = navigator
) {
    /**
     * Emits only when the query text actually changes, not on every state update.
     */
    val searchQuery = store.observeState().map { it.searchQuery }.distinctUntilChanged()

    /**
     * Held as a StateFlow in the view-model scope, starting from the store's current state; it is
     * an empty string while no location is known.
     */
    val locationName: StateFlow<String> =
        store.observeState().selectDistinctIn(
            scope = coroutineScope,
            initialState = store.state,
            selector = { it.location?.name ?: "" }
        )

    /**
     * The returned CompositeDisposable holds only the two location subscriptions. The load and
     * logging flows start only if the current load state is not completed, so initializing again
     * after a finished load neither reseeds nor attaches them a second time.
     */
    fun initialize(args: UnifiedShopArguments? = null): Disposable {
        val disposable = CompositeDisposable()

        disposable += locationService
            .observeLocation()
            .distinctUntilChanged()
            .subscribe { location ->
                store.updateState(UnifiedShopStateActions.setLocation(location))
            }

        // A location failure is shown as a load error, since no products can be fetched without
        // coordinates.
        disposable += locationService
            .observeLocationError()
            .subscribe { e ->
                store.updateState(UnifiedShopStateActions.setLoadState(LoadState.Error(e)))
            }

        if (!store.state.loadState.isCompleted) {
            // Seeding comes before handleLoadData, so the flows' first emission already carries
            // the arguments' query, filters and sort.
            args?.apply(::seedState)
            handleLoadData()
            logDuplicateItems()
        }

        return disposable
    }

    /**
     * Applies everything in one composed update, so the load flows see one change rather than
     * three. Fulfillment methods become filters and are merged as a set with initialFilters; the
     * sort falls back to RECOMMENDED.
     */
    private fun seedState(args: UnifiedShopArguments) {
        store.updateState(
            composeActions(
                UnifiedShopStateActions.setSearchQuery(args.searchQuery),
                UnifiedShopStateActions.setAppliedFilters(
                    args
                        .fulfillmentMethods
                        .map { FilterOptionFactory.newProductFulfillmentFilter(it) }
                        .toSet() +
                            args.initialFilters
                ),
                UnifiedShopStateActions.setAppliedSorts(setOf(args.initialSort ?: Sort.RECOMMENDED))
            )
        )
    }

    override fun nextPage() {
        // Pages only past a non-empty list and while no load is running, so repeated scroll
        // callbacks do not skip pages.
        if (store.state.items.isNotEmpty() && !store.state.loadState.inProgress) {
            store.updateState(UnifiedShopStateActions.setPagingContext(store.state.pagingContext.nextPage()))
        }
    }

    /**
     * The search query is left out of this comparison on purpose, so typing does not load at once;
     * the second flow handles it.
     */
    private fun handleLoadData() {
        store
            .observeState()
            .distinctUntilChanged { old, new ->
                old.location == new.location &&
                        old.appliedFilters == new.appliedFilters &&
                        old.pagingContext.page == new.pagingContext.page &&
                        old.appliedSorts == new.appliedSorts

            }.mapNotNull(::createLoadCommandParams)
            .onEach(::loadShopResults)
            .launchIn(coroutineScope)

        // drop(1) discards the first settled query, which the first flow has already loaded. With
        // debounce, typing three letters quickly loads only once, 500 ms after the last letter.
        store
            .observeState()
            .distinctUntilChangedBy { it.searchQuery }
            .debounce(500)
            .drop(1)
            .mapNotNull(::createLoadCommandParams)
            .onEach(::loadShopResults)
            .launchIn(coroutineScope)
    }

    private fun logDuplicateItems() {
        store
            .observeState()
            .map { it.items }
            .distinctUntilChanged()
            .onEach { logDuplicateItems(it) }
            .launchIn(coroutineScope)
    }

    fun setSearchQuery(query: String) {
        store.updateState(
            composeActions(UnifiedShopStateActions.setSearchQuery(query), resetPaginationAction())
        )
    }

    override fun resetSearchAndFilters() {
        store.updateState(
            composeActions(
                UnifiedShopStateActions.setSearchQuery(""),
                UnifiedShopStateActions.setAppliedFilters(emptySet()),
                resetPaginationAction()
            )
        )
    }

    /**
     * Does nothing while the location is unknown.
     */
    override fun refresh() {
        createLoadCommandParams(store.state)
            ?.apply(::loadShopResults)
    }

    private fun createLoadCommandParams(
        state: UnifiedShopState
    ) : GetUnifiedShopProductsParams? {
        // A null result is dropped by mapNotNull in the flows, so nothing loads until a location
        // arrives.
        val location = state.location ?: return null
        return GetUnifiedShopProductsParams(
            query = state.searchQuery,
            take = state.pagingContext.take,
            skip = state.pagingContext.skip,
            filters = state.appliedFilters.toList(),
            sort = state.appliedSorts.first(),
            coordinate = location.latLng
        )
    }

    private fun loadShopResults(params: GetUnifiedShopProductsParams) {
        // Example: skip 40 picks the paginate command, while skip 0 picks a full load.
        val command: Command<UnifiedShopState> =
            if (params.skip > 0) {
                PaginateUnifiedShopResultsCommand(params, apiClient)
            } else {
                LoadUnifiedShopResultsCommand(params, apiClient)
            }

        // Launched so the flow's onEach and refresh return without waiting for the request.
        coroutineScope.launch {
            store.run(command, "shop-load-data")
        }
    }

    /**
     * Any id that appears more than once is logged together with the paging, location, filter and
     * sort values read from the store when the log runs.
     */
    private fun logDuplicateItems(items: List<UnifiedProduct>) {
        coroutineScope.launch {
            items
                .groupBy(UnifiedProduct::id)
                .filterValues { it.size > 1 }
                .forEach { (id, products) ->
                    with(store.state) {
                        val stateStr =
                            "take:${pagingContext.take}, " +
                                    "skip:${pagingContext.skip}, " +
                                    "location:${location?.name}, " +
                                    "filters:$appliedFilters, " +
                                    "sort:$appliedSorts"
                        Logger.withContext("Shop")
                            .error("Found duplicate shop item: ${products.first().name} ($id)! State = $stateStr")
                    }
                }
        }
    }
}
