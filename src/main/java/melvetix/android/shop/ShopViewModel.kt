/*
 * Turns one shop store into screen state and user actions for a searchable, filterable list of
 * menu items. Each public flow maps the store's state to one view value and emits only when that
 * value changes. Each user action writes to the store through ShopStateActions, and most of them
 * reset pagination in the same composed update. initialize must be called first: it feeds location
 * into the store, seeds arguments, and starts collectors that turn state changes into
 * LoadShopResultsCommand runs on the view-model scope.
 */
package melvetix.android.shop

import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import melvetix.android.core.ResourceProvider
import melvetix.android.core.coroutines.ViewModelCoroutineScope
import melvetix.android.core.coroutines.tryCancel
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.location.v2.LocationService
import melvetix.android.core.model.matches
import melvetix.android.core.model.toFilterGroup
import melvetix.android.core.model.toFilterOption
import melvetix.android.core.model.location.Location
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.nav.arguments.ShopArguments
import melvetix.android.shop.commands.LoadShopResultsCommand
import melvetix.android.state.LoadState
import melvetix.android.ui.common.compose.SimpleEmptyViewViewModel
import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.Sort
import melvetix.mobile.models.menu.MenuItem
import melvetix.mobile.models.menu.MenuSorts
import melvetix.mobile.models.ordering.OrderMethod
import melvetix.mobile.networking.clients.MelvetixApiClient
import melvetix.mobile.networking.request.models.menu.GetShopMenuItemsParams
import melvetix.mobile.ui.state.composeActions

class ShopViewModel(
    private val store: ShopStore,
    private val locationService: LocationService,
    private val apiClient: MelvetixApiClient,
    private val resourceProvider: ResourceProvider,
    private val localeProvider: LocaleProvider,
    private val coroutineScope: ViewModelCoroutineScope,
    private val navigator: Navigator
) {

    /**
     * States whose menuItems is null are skipped, so collectors only see real lists.
     */
    val menuItems = store
        .observeState()
        .distinctUntilChangedBy { state -> state.menuItems }
        .mapNotNull { state -> state.menuItems }

    val appliedFilterChipViewModels = store
        .observeState()
        .distinctUntilChangedBy { it.appliedFilters }
        .map { state ->
            state.appliedFilters.map { filter ->
                filter.toFilterChip()
            }
        }

    val availableFilterChipViewModels = store
        .observeState()
        .distinctUntilChangedBy { it.availableFilters }
        .map { state ->
            state.availableFilters.map { it.toFilterChip() }
        }

    val selectedFulfillmentMethod = store
        .observeState()
        .map { it.fulfillmentMethod }
        .distinctUntilChanged()

    val searchQuery = store
        .observeState()
        .map { it.searchQuery }
        .distinctUntilChanged()

    /**
     * Emits nothing until a location is set, and clearing the location afterwards does not emit,
     * so the last name stays shown.
     */
    val locationName = store
        .observeState()
        .map { it.location }
        .filterNotNull()
        .map { it.name }
        .distinctUntilChanged()

    val resultsCountText = store
        .observeState()
        .map {
            // The results count and the filter count are built from separate resources. With 0
            // applied filters only the results text is returned. With 2 filters the filters_count
            // text for 2 is wrapped in " (…)" and appended.
            val shopCount = it.menuItemResultsCount
            val shopCountText =
                resourceProvider.getQuantityString(R.plurals.shop_results_count, shopCount, shopCount)

            val appliedFiltersCount = it.appliedFilters.size
            val appliedFiltersCountText = resourceProvider.getString(R.string.filters_count, appliedFiltersCount)

            val appliedFiltersText = if (appliedFiltersCount > 0) " ($appliedFiltersCountText)" else ""
            shopCountText + appliedFiltersText
        }
        .distinctUntilChanged()


    val availableSorts = store
        .observeState()
        .map { state ->
            state.availableSorts
        }
        .distinctUntilChanged()

    /**
     * Only the first applied sort is exposed. An empty sort set emits nothing.
     */
    val appliedSort = store
        .observeState()
        .map { it.appliedSorts.firstOrNull() }
        .filterNotNull()
        .distinctUntilChanged()

    val showSort = store
        .observeState()
        .map {
            // The sort control is shown only for PICKUP.
            it.fulfillmentMethod == OrderMethod.PICKUP
        }
        .distinctUntilChanged()

    /**
     * Loading and error states are filtered out, so the empty flag is only recomputed for settled
     * states and does not flash while results load.
     */
    val showEmptyView = store
        .observeState()
        .filter { it.loadState.isError.not() && it.loadState.inProgress.not() }
        .map { it.menuItems.count() == 0 }
        .distinctUntilChanged()

    val showLoadingView = store
        .observeState()
        .map { it.loadState.inProgress }
        .distinctUntilChanged()

    val showErrorView = store
        .observeState()
        .map { it.loadState.isError }
        .distinctUntilChanged()

    /**
     * Null unless the load state is an Error, so collectors can also clear a shown error.
     */
    val error = store
        .observeState()
        .map { (it.loadState as? LoadState.Error)?.error }
        .distinctUntilChanged()

    val emptyViewModel: SimpleEmptyViewViewModel
        get() {
            // Reads a single snapshot when accessed and is not reactive, so callers must read it
            // again after state changes.
            val state = store.state
            // The first branch applies only after a successful load with no items, the default
            // recommended sort alone, no filters and an empty query. In that case nothing narrowed
            // the results, so the view offers the other fulfillment method instead of clearing the
            // search.
            return if (
                state.loadState.isSuccess &&
                state.menuItems.isEmpty() &&
                state.appliedSorts == setOf(MenuSorts.recommended) &&
                state.appliedFilters.isEmpty() &&
                state.searchQuery.isEmpty()
            ) {
                SimpleEmptyViewViewModel(
                    {
                        Image(
                            painter = painterResource(R.drawable.il_shop_home_search_shop_empty_state_narwhal),
                            contentDescription = null
                        )
                    },
                    headerText = resourceProvider.getString(
                        R.string.empty_fulfillment_title,
                        state.fulfillmentMethod.name.lowercase()
                            .replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
                    ),
                    descriptionText = "",
                    ctaText = resourceProvider.getString(
                        R.string.empty_fulfillment_cta,
                        state.fulfillmentMethod.inverse.name.lowercase()
                    ),
                    onCtaClicked = {
                        setFulfillmentMethod(state.fulfillmentMethod.inverse)
                    }
                )
            } else {
                SimpleEmptyViewViewModel(
                    {
                        Image(
                            painter = painterResource(R.drawable.il_shop_home_search_shop_no_result_state_narwhal),
                            contentDescription = null
                        )
                    },
                    headerText = resourceProvider.getString(R.string.title_search_no_result),
                    descriptionText = resourceProvider.getString(R.string.description_search_products_no_results),
                    ctaText = resourceProvider.getString(R.string.cta_search_no_results),
                    onCtaClicked = {
                        resetSearchAndFilters()
                    }
                )
            }
        }

    /**
     * The returned disposable owns the Rx subscriptions and also cancels the coroutine scope.
     * Disposing it therefore stops the load collectors started by handleLoadData too.
     */
    fun initialize(args: ShopArguments? = null): Disposable {
        val disposable = CompositeDisposable()

        disposable += locationService.observeLocation()
            .distinctUntilChanged()
            .subscribe { location ->
                val loc = if (location == Location.NONE) null else location
                store.updateState(ShopStateActions.setLocation(loc))
            }

        disposable += locationService.observeLocationError()
            .subscribe { throwable ->
                store.updateState(ShopStateActions.setLoadState(LoadState.Error(throwable)))
            }

        // Ties coroutine cancellation to Rx disposal, because handleLoadData's flows run on
        // coroutineScope.
        disposable += Disposables.fromAction { coroutineScope.tryCancel() }

        if (args != null) {
            // Seeding runs before handleLoadData launches its collectors, so the argument filters
            // and method are already in the store when loading starts.
            seedState(args)
        }

        handleLoadData()

        return disposable
    }

    private fun seedState(args: ShopArguments) {
        // Set filters
        store.updateState(ShopStateActions.setAppliedFilters(args.initialFilters.toSet()))

        // Set order method
        val orderMethod = args.orderMethod
        if (orderMethod != null) {
            store.updateState(ShopStateActions.setFulfillmentMethod(orderMethod))
        }
    }

    fun getAvailableFilterGroups(): List<FilterGroup> = store.state.availableFilters.map { it.toFilterGroup() }

    /**
     * Starts two collectors on coroutineScope.
     */
    private fun handleLoadData() {
        // Loads when the derived request params change. In-progress states are skipped, and null
        // params (no location) are dropped. distinctUntilChanged compares the params, so any
        // change to query, filters, sorts, method, paging or coordinate causes one load. For
        // example, nextPage changing skip from 0 to 20 triggers a load.
        store.observeState()
            .filter { it.loadState.inProgress.not() }
            .mapNotNull { createLoadCommandParams(it) }
            .distinctUntilChanged()
            .onEach { loadShopResults(it) }
            .launchIn(coroutineScope)

        // Reloads after the search query has stayed unchanged for 500 ms.
        store.observeState()
            .distinctUntilChangedBy { it.searchQuery }
            .debounce(500)
            .drop(1) // Skip the initial search query
            .onEach { state -> loadShopResults(state) }
            .launchIn(coroutineScope)
    }

    fun getSelectedFilters(): Set<FilterOption> =
        store.state.appliedFilters.map { it.toFilterOption() }.toSet()

    /**
     * Maps UI filter options back to the store's filter objects by matching group key, label and
     * value. Options with no match among the available filters are silently dropped, and
     * duplicates collapse in the set.
     */
    fun applyFilters(filterOptions: Collection<FilterOption>) {
        val possibleFilters = store.state.availableFilters.flatMap { it.options }
        val menuFilterOptions = filterOptions
            .map { filter ->
                possibleFilters.find { it.groupKey == filter.groupId && it.label == filter.title && it.value == filter.value }
            }
            .filterNotNull()

        // Filters and the pagination reset go in one composed update, so the load collector sees a
        // single new state.
        store.updateState(
            composeActions(
                ShopStateActions.setAppliedFilters(menuFilterOptions.toSet()),
                resetPaginationAction()
            )
        )
    }

    fun applySort(sort: Sort) {
        val menuSort = store.state.availableSorts
            .find { it.matches(sort) }

        // If no available sort matches, nothing changes.
        if (menuSort != null) {
            store.updateState(
                composeActions(
                    ShopStateActions.setAppliedSorts(setOf(menuSort)),
                    resetPaginationAction()
                )
            )
        }
    }

    fun setFulfillmentMethod(orderMethod: OrderMethod) {
        store.updateState(
            composeActions(
                ShopStateActions.setFulfillmentMethod(orderMethod),
                resetPaginationAction()
            )
        )
    }

    fun setSearchQuery(text: String) {
        store.updateState(
            composeActions(
                ShopStateActions.setSearchQuery(text),
                resetPaginationAction()
            )
        )
    }

    fun navigateToLocationPicker() {
        navigator.navigateTo(NavigationRequest.LocationSearch)
    }

    /**
     * Clears the query and filters but keeps sorts and fulfillment method.
     */
    fun resetSearchAndFilters() {
        store.updateState(
            composeActions(
                ShopStateActions.setSearchQuery(""),
                ShopStateActions.setAppliedFilters(emptySet()),
                resetPaginationAction()
            )
        )
    }

    /**
     * Calls the loader directly, bypassing the params deduplication, so it reloads even with
     * unchanged params. It does nothing while there is no location.
     */
    fun refresh() {
        loadShopResults(store.state)
    }

    fun selectMenuItem(menuItem: MenuItem) {
        navigator.navigateTo(NavigationRequest.MenuItem(menuItem))
    }

    /**
     * Only advances the paging context. The load collector in handleLoadData notices the changed
     * params and fetches the page.
     */
    fun nextPage() {
        val nextPage = store.state.pagingContext.nextPage()
        store.updateState(ShopStateActions.setPagingContext(nextPage))
    }

    /**
     * Resets the paging context read at call time. Callers compose it with their own action so
     * both apply together.
     */
    private fun resetPaginationAction() = (ShopStateActions::setPagingContext)(store.state.pagingContext.reset())

    private fun createLoadCommandParams(state: ShopState): GetShopMenuItemsParams? {
        // A missing location means no request can be built. Callers treat null as "do not load".
        if (state.location == null) return null

        return GetShopMenuItemsParams(
            orderMethod = state.fulfillmentMethod,
            query = state.searchQuery,
            filters = state.appliedFilters.toApiValues(),
            sorts = state.appliedSorts.toList(),
            take = state.pagingContext.take,
            skip = state.pagingContext.skip,
            coordinate = state.location.latLng
        )
    }

    /**
     * State-based overload that skips loading when no params can be built.
     */
    private fun loadShopResults(state: ShopState) {
        val command = createLoadCommandParams(state) ?: return
        loadShopResults(command)
    }

    private fun loadShopResults(params: GetShopMenuItemsParams) {
        // Runs the command on the view-model scope, so cancelling that scope through initialize's
        // disposable also affects the command.
        store.run(LoadShopResultsCommand(params, apiClient), coroutineScope)
    }

}
