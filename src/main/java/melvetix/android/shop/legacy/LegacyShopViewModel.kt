/*
 * Exposes the shop screen's state from LegacyShopStore as separate Flows and turns user actions
 * into store updates that start shop result loads. User actions such as filters, sort, fulfillment
 * method and search are written to the store, usually together with a reset of the paging context.
 * handleLoadData watches the store, builds GetShopMenuItemsParams from each suitable state and
 * runs LegacyLoadShopResultsCommand in the view model's coroutine scope. initialize must be called
 * before anything loads, and disposing the Disposable it returns cancels that scope, which ends
 * the load collectors and any running load.
 */
package melvetix.android.shop.legacy

import kotlinx.coroutines.launch
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.ShoppingCart
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.flow.Flow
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
import melvetix.android.core.model.location.Location
import melvetix.android.core.model.matches
import melvetix.android.core.model.toFilterGroup
import melvetix.android.core.model.toFilterOption
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.nav.arguments.ShopArguments
import melvetix.android.shop.R
import melvetix.android.shop.legacy.commands.LegacyLoadShopResultsCommand
import melvetix.android.state.LoadState
import melvetix.android.ui.common.compose.SimpleEmptyViewViewModel
import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.Sort
import melvetix.mobile.models.menu.MenuFilterOption
import melvetix.mobile.models.menu.MenuItem
import melvetix.mobile.models.menu.MenuSorts
import melvetix.mobile.models.ordering.OrderMethod
import melvetix.mobile.networking.clients.MelvetixApiClient
import melvetix.mobile.networking.request.models.menu.GetShopMenuItemsParams
import melvetix.mobile.ui.state.composeActions

class LegacyShopViewModel(
    private val store: LegacyShopStore,
    private val locationService: LocationService,
    private val apiClient: MelvetixApiClient,
    private val resourceProvider: ResourceProvider,
    private val localeProvider: LocaleProvider,
    private val coroutineScope: ViewModelCoroutineScope,
    private val navigator: Navigator,
) {
    /**
     * Emits only when the menu item list itself changes, and skips null lists.
     */
    val menuItems = store.observeState()
        .distinctUntilChangedBy { state -> state.menuItems }
        .mapNotNull { it.menuItems }

    /**
     * Converts the applied filter set to a list for the chip row.
     */
    val appliedFilterChipViewModels = store.observeState()
        .distinctUntilChangedBy { it.appliedFilters }
        .map { it.appliedFilters.toList() }

    val availableFilterChipViewModels = store.observeState()
        .distinctUntilChangedBy { it.availableFilters }
        .map { it.availableFilters }

    val selectedFulfillmentMethod = store.observeState()
        .map { it.fulfillmentMethod }
        .distinctUntilChanged()

    val searchQuery: Flow<String?> = store
        .observeState()
        .map { it.searchQuery }
        .distinctUntilChanged()

    /**
     * Emits nothing while the location is null, which is the case until a location other than
     * Location.NONE arrives.
     */
    val locationName: Flow<String> = store
        .observeState()
        .map { it.location }
        .filterNotNull()
        .map { it.name }
        .distinctUntilChanged()

    /**
     * Shows the server-side total of results.
     */
    val resultsCountText = store
        .observeState()
        .map { it.menuItemResultsCount.toString() }
        .distinctUntilChanged()

    val availableSorts =
        store
            .observeState()
            .map { it.availableSorts }
            .distinctUntilChanged()

    /**
     * Emits only the first applied sort, and nothing at all while no sort is applied.
     */
    val appliedSort =
        store
            .observeState()
            .map { it.appliedSorts.firstOrNull() }
            .filterNotNull()
            .distinctUntilChanged()

    val showSort = store
        .observeState()
        .map { it.availableSorts.isNotEmpty() }
        .distinctUntilChanged()

    /**
     * Only states that loaded successfully pass the filter, so the value keeps its last result
     * while loading or after an error.
     */
    val showEmptyView = store
        .observeState()
        .filter { it.loadState.isSuccess }
        .map { it.menuItems.isEmpty() }
        .distinctUntilChanged()

    val showLoadingView = store
        .observeState()
        .map { it.loadState.inProgress }
        .distinctUntilChanged()

    val showErrorView = store
        .observeState()
        .map { it.loadState is LoadState.Error }
        .distinctUntilChanged()

    /**
     * Emits null whenever the load state is not an error, so observers can clear an error they
     * showed before.
     */
    val error = store
        .observeState()
        .map { it.loadState as? LoadState.Error }
        .distinctUntilChanged()

    /**
     * Subscribes to location first, then seeds arguments, then starts the load collectors. Every
     * subscription goes into one CompositeDisposable, so disposing the returned value stops all of
     * them.
     */
    fun initialize(args: ShopArguments? = null): Disposable {
        val disposables = CompositeDisposable()

        disposables += locationService.observeLocation()
            .distinctUntilChanged()
            .subscribe { location ->
                store.updateState(LegacyShopStateActions.setLocation(location.takeUnless { it == Location.NONE }))
            }
        // A location error is shown through the same load state as a failed result load.
        disposables += locationService.observeLocationError()
            .subscribe { throwable ->
                store.updateState(LegacyShopStateActions.setLoadState(LoadState.Error(throwable)))
            }
        // Ties the coroutine scope to the Disposable, so the Flow collectors launched below end on
        // dispose.
        disposables += Disposables.fromAction { coroutineScope.tryCancel() }

        // Seeding runs before handleLoadData, so the arguments are already in the store when the
        // load collectors begin observing it.
        if (args != null) {
            seedState(args)
        }

        handleLoadData()

        return disposables
    }

    /**
     * Skip if loading in progress
     * Issue load command whenever the load parameters change
     * Reload after the search query changes (debounced)
     * */
    private fun handleLoadData() {
        // States with a load in progress are skipped. distinctUntilChanged compares whole params,
        // so a load starts whenever query, filters, sorts, fulfillment, take, skip or coordinate
        // differ from the last params. Paging changes from nextPage or a pagination reset count as
        // a difference.
        store
            .observeState()
            .filter { !it.loadState.inProgress }
            .mapNotNull { createLoadCommandParams(it) }
            .distinctUntilChanged()
            .onEach { loadShopResults(it) }
            .launchIn(coroutineScope)

        // A second path for search: after 500 ms with no further query change it loads with the
        // latest state. drop(1) discards the first debounced emission, the query present when
        // observation starts.
        store
            .observeState()
            .distinctUntilChangedBy { it.searchQuery }
            .debounce(500L)
            .drop(1)
            .onEach { loadShopResults(it) }
            .launchIn(coroutineScope)
    }

    /**
     * Maps the store's menu filter groups to the generic FilterGroup model for a filter picker.
     */
    fun getAvailableFilterGroups(): List<FilterGroup> {
        return store.state.availableFilters.map { it.toFilterGroup() }
    }

    fun getSelectedFilters(): Set<FilterOption> {
        return store.state.appliedFilters.map { it.toFilterOption() }.toSet()
    }

    /**
     * Matches each incoming option to an available menu option by groupId against groupKey, title
     * against label, and value. Options with no match are dropped, duplicates collapse in toSet,
     * and the result replaces the applied filters rather than adding to them. Example: two options
     * where only one matches give one applied filter.
     */
    fun applyFilters(filterOptions: Collection<FilterOption>) {
        val menuFilterOptions = store.state.availableFilters
            .flatMap { it.options }
            .run {
                filterOptions
                    .map { filterOption ->
                        firstOrNull { menuFilterOption ->
                            menuFilterOption.groupKey == filterOption.groupId &&
                                menuFilterOption.label == filterOption.title &&
                                menuFilterOption.value == filterOption.value
                        }
                    }
                    .mapNotNull { it }
            }

        store.updateState(
            composeActions(
                LegacyShopStateActions.setAppliedFilters(menuFilterOptions.toSet()),
                resetPaginationAction(),
            ),
        )
    }

    /**
     * When no available sort matches, the state stays as it is. Otherwise the applied sorts become
     * that single sort and paging restarts.
     */
    fun applySort(sort: Sort) {
        store.state
            .availableSorts
            .firstOrNull { it.matches(sort) }
            ?.let { menuSort ->
                store.updateState(
                    composeActions(
                        LegacyShopStateActions.setAppliedSorts(setOf(menuSort)),
                        resetPaginationAction(),
                    ),
                )
            }
    }

    /**
     * Resetting pagination in the same update means the next load starts from the first page for
     * the new method.
     */
    fun setFulfillmentMethod(orderMethod: OrderMethod) {
        store.updateState(
            composeActions(
                LegacyShopStateActions.setFulfillmentMethod(orderMethod),
                resetPaginationAction(),
            ),
        )
    }

    fun setSearchQuery(text: String) {
        store.updateState(
            composeActions(
                LegacyShopStateActions.setSearchQuery(text),
                resetPaginationAction(),
            ),
        )
    }

    fun navigateToLocationPicker() {
        navigator.navigateTo(NavigationRequest.LocationSearch)
    }

    /**
     * Computed from the current state on every access. The first branch covers an empty successful
     * result with nothing narrowing it: only the recommended sort, no filters and an empty query.
     * There it offers to switch fulfillment method. Example: PICKUP gives the title argument
     * "Pickup" and the call-to-action argument "delivery". Every other case shows the search
     * no-results view.
     */
    val emptyViewModel: SimpleEmptyViewViewModel
        get() =
            store
                .state
                .run {
                    if (
                        loadState.isSuccess &&
                        menuItems.isEmpty() &&
                        appliedSorts == setOf(MenuSorts.recommended) &&
                        appliedFilters.isEmpty() &&
                        searchQuery.isEmpty()
                    ) {
                        SimpleEmptyViewViewModel(
                            icon = { Icon(Icons.Filled.ShoppingCart, contentDescription = null) },
                            title = resourceProvider.getString(
                                R.string.empty_fulfillment_title,
                                fulfillmentMethod.name.lowercase().replaceFirstChar {
                                    // Upper-cases only the first character of the lower-cased enum
                                    // name.
                                    if (it.isLowerCase()) it.titlecase() else it.toString()
                                },
                            ),
                            description = "",
                            callToActionButtonText = resourceProvider.getString(
                                R.string.empty_fulfillment_cta,
                                fulfillmentMethod.inverse.name.lowercase(),
                            ),
                            onCallToActionClicked = {
                                setFulfillmentMethod(fulfillmentMethod.inverse)
                            },
                        )
                    } else {
                        SimpleEmptyViewViewModel(
                            icon = { Icon(Icons.Filled.Search, contentDescription = null) },
                            title = resourceProvider.getString(R.string.title_search_no_result),
                            description = resourceProvider.getString(R.string.description_search_products_no_results),
                            callToActionButtonText = resourceProvider.getString(R.string.cta_search_no_results),
                            onCallToActionClicked = { resetSearchAndFilters() },
                        )
                    }
                }

    /**
     * Clears the query and filters but keeps the sort and fulfillment method, and restarts paging.
     */
    fun resetSearchAndFilters() {
        store.updateState(
            composeActions(
                LegacyShopStateActions.setSearchQuery(""),
                LegacyShopStateActions.setAppliedFilters(emptySet()),
                resetPaginationAction(),
            ),
        )
    }

    /**
     * Calls the loader directly, so it runs even when a load is in progress or the params are
     * unchanged, both of which handleLoadData would skip.
     */
    fun refresh() {
        loadShopResults(store.state)
    }

    fun selectMenuItem(menuItem: MenuItem) {
        navigator.navigateTo(
            NavigationRequest.MenuItem(
                menuItem = menuItem,
            ),
        )
    }

    /**
     * Only advances the paging context. The changed skip or take yields new params, and the first
     * collector in handleLoadData loads the page.
     */
    fun nextPage() {
        store.updateState(
            LegacyShopStateActions.setPagingContext(
                store.state.pagingContext.nextPage(),
            ),
        )
    }

    /**
     * Returns null when the state has no location. The coordinate comes from the location's
     * latLng, and filters pass through toApiValues before they go into the params.
     */
    private fun createLoadCommandParams(
        state: LegacyShopState,
    ): GetShopMenuItemsParams? {
        return state.location?.run {
            val searchQuery = state.searchQuery
            val filterToApply = state.appliedFilters.toApiValues()
            val sortToApply = state.appliedSorts.toList()
            val fulfillmentToApply = state.fulfillmentMethod
            val pageSize = state.pagingContext.take
            val skip = state.pagingContext.skip

            GetShopMenuItemsParams(
                orderMethod = fulfillmentToApply,
                query = searchQuery,
                filters = filterToApply,
                sorts = sortToApply,
                take = pageSize,
                skip = skip,
                coordinate = latLng,
            )
        }
    }

    private fun loadShopResults(state: LegacyShopState) {
        createLoadCommandParams(state)?.let { command ->
            loadShopResults(command)
        }
    }

    /**
     * Launched in coroutineScope, so disposing the value from initialize cancels a load that is
     * still running.
     */
    private fun loadShopResults(command: GetShopMenuItemsParams) {
        coroutineScope.launch { store.run(LegacyLoadShopResultsCommand(command, apiClient)) }
    }

    /**
     * Builds the reset from the paging context at call time, so it belongs in the same composed
     * update as the change that needs it.
     */
    private fun resetPaginationAction() =
        LegacyShopStateActions.setPagingContext(store.state.pagingContext.reset())

    /**
     * Replaces the applied filters with the arguments' initial filters. The fulfillment method
     * changes only when the arguments carry one.
     */
    private fun seedState(args: ShopArguments) {
        store.updateState(LegacyShopStateActions.setAppliedFilters(args.initialFilters.toSet()))

        args.orderMethod?.let { orderMethod ->
            store.updateState(LegacyShopStateActions.setFulfillmentMethod(orderMethod))
        }
    }
}

/**
 * Swaps the two order methods. The empty view uses it to offer the other method.
 */
internal val OrderMethod.inverse
    get() = when (this) {
        OrderMethod.PICKUP -> OrderMethod.DELIVERY
        OrderMethod.DELIVERY -> OrderMethod.PICKUP
    }

/**
 * Rebuilds each option with only groupKey and value and an empty label. Options that differ only
 * by label therefore give equal params and load values.
 */
internal fun Collection<MenuFilterOption>.toApiValues() =
    map { MenuFilterOption(groupKey = it.groupKey, label = "", value = it.value) }
