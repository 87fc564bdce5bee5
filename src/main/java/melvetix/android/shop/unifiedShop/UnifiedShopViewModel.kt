/*
 * Drives a shop product list from a shared UnifiedShopStore by turning its state into display
 * flows and turning user actions into state updates. initialize subscribes to location updates,
 * optionally seeds query, filters and sort from navigation arguments, and then starts two
 * collectors. Those collectors build request params from each relevant state change and run a load
 * or paginate command against the API client. Actions such as filtering, sorting, searching and
 * paging only change store state, and the collectors react to that change. Every flow and
 * collector runs in the injected ViewModelCoroutineScope.
 */
package melvetix.android.shop.unifiedShop

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import melvetix.android.core.FragmentSingleton
import melvetix.android.core.ResourceProvider
import melvetix.android.core.coroutines.ViewModelCoroutineScope
import melvetix.android.core.location.v2.LocationService
import melvetix.android.core.ui.common.toViewError
import melvetix.android.core.ui.viewmodel.selectDistinctIn
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.nav.arguments.UnifiedShopArguments
import melvetix.android.shop.R
import melvetix.android.shop.unifiedShop.state.LoadUnifiedShopResultsCommand
import melvetix.android.shop.unifiedShop.state.PaginateUnifiedShopResultsCommand
import melvetix.android.shop.unifiedShop.state.UnifiedShopState
import melvetix.android.shop.unifiedShop.state.UnifiedShopStateActions
import melvetix.android.shop.unifiedShop.state.UnifiedShopStore
import melvetix.android.state.LoadState
import melvetix.android.state.toError
import melvetix.android.ui.common.compose.SimpleEmptyViewViewModel
import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.FilterOptionFactory
import melvetix.mobile.models.Sort
import melvetix.mobile.models.product.OfferAmount
import melvetix.mobile.models.product.UnifiedProduct
import melvetix.mobile.models.product.UnifiedProductType
import melvetix.mobile.networking.clients.MelvetixApiClient
import melvetix.mobile.networking.models.product.GetUnifiedShopProductsParams
import melvetix.mobile.ui.shop.UnifiedShopCardViewModel
import melvetix.mobile.ui.state.Command
import melvetix.mobile.ui.state.composeActions

@FragmentSingleton
internal class UnifiedShopViewModel(
  internal val store: UnifiedShopStore,
  private val locationService: LocationService,
  private val apiClient: MelvetixApiClient,
  private val coroutineScope: ViewModelCoroutineScope,
  internal val resourceProvider: ResourceProvider,
  private val navigator: Navigator,
) {

  /**
   * Each distinct item list is mapped to fresh card view models; selectDistinctIn is given the
   * scope and the current store.state.
   */
  val cardViewModels = store.observeState()
    .selectDistinctIn(coroutineScope, store.state) { state ->
      state.items.map { item -> UnifiedShopCardViewModel(item) }
    }
  val appliedFilters = store.observeState()
    .distinctUntilChangedBy { it.appliedFilters }
    .map { it.appliedFilters }
  val availableFilters = store.observeState()
    .distinctUntilChangedBy { it.availableFilters }
    .map { it.availableFilters }
  val resultsCountText =
    store.observeState()
      .map { resourceProvider.getString(R.string.shop_results_count, it.itemCount) }
      .distinctUntilChanged()

  /**
   * Only the first applied sort is exposed, and an empty sort set emits nothing because of
   * filterNotNull.
   */
  val appliedSort =
    store.observeState()
      .map { it.appliedSorts.firstOrNull() }
      .filterNotNull()
      .distinctUntilChanged()
  val availableSorts =
    store.observeState()
      .map { it.availableSorts }.distinctUntilChanged()
  val showSort =
    store.observeState()
      .map { it.availableSorts.isNotEmpty() }
      .distinctUntilChanged()

  val searchQuery = store.observeState()
    .map { it.searchQuery }
    .distinctUntilChanged()

  val showLoadingView = store.observeState()
    .selectDistinctIn(coroutineScope, store.state) { it.loadState.inProgress }
  /**
   * True only after a successful load with zero items, so an empty list while loading or after an
   * error does not show the empty view.
   */
  val showEmptyView = store.observeState()
    .selectDistinctIn(coroutineScope, store.state) { it.loadState.isSuccess && it.itemCount == 0 }
  val showErrorView =
    store.observeState()
      .map { it.loadState.isError }
      .distinctUntilChanged()

  /**
   * The CTA clears the query and filters and resets paging, and the load collectors react to that
   * change with a new request.
   */
  val emptyViewModel = SimpleEmptyViewViewModel(
    icon = { EmptyViewIcons.Glass() },
    title = resourceProvider.getString(R.string.title_search_no_result),
    description = resourceProvider.getString(R.string.description_search_products_no_results),
    cta = resourceProvider.getString(R.string.cta_search_no_results),
    action = { resetSearchAndFilters() }
  )

  val error = store.observeState()
    .selectDistinctIn(coroutineScope, store.state) {
      // Null unless the load state is an error; otherwise the load error's exception is converted
      // for display.
      it.takeIf { it.loadState.isError }?.loadState?.toError()?.exception?.toViewError()
    }
  /**
   * With no location yet this emits an empty string.
   */
  val locationName = store.observeState()
    .selectDistinctIn(coroutineScope, store.state) { it.location?.name ?: "" }

  /**
   * The two location subscriptions are added on every call, including repeat calls, and the
   * returned Disposable owns them. Location changes are written into the store, and location
   * errors set the load state to Error.
   */
  fun initialize(args: UnifiedShopArguments? = null): Disposable = CompositeDisposable().apply {
    val locationSubscription = locationService.observeLocation()
      .distinctUntilChanged()
      .subscribe { location -> store.updateState { setLocation(location) } }
    val errorSubscription = locationService.observeLocationError()
      .subscribe { e -> store.updateState { setLoadState(LoadState.Error(e)) } }
    plusAssign(locationSubscription)
    plusAssign(errorSubscription)

    // Skip the rest of the initialization if it has already happened.
    if (store.state.loadState.isCompleted) return@apply

    // Seeding runs before the collectors are launched, so the state they read already holds the
    // argument values.
    if (args != null) seedState(args)
    handleLoadData()
    logDuplicateItems()
  }

  /**
   * Fulfillment methods become filter options and are merged with initialFilters as a set, so
   * duplicates collapse. For example, methods [A] with initialFilters {F} give {filter(A), F}.
   * With no initial sort, RECOMMENDED is applied.
   */
  private fun seedState(args: UnifiedShopArguments) = store.updateState {
    val fulfillmentFilters = args.fulfillmentMethods
      .map { FilterOptionFactory.newProductFulfillmentFilter(it) }
      .toSet()
    val appliedSort = args.initialSort ?: Sort.RECOMMENDED
    composeActions(
      setSearchQuery(args.searchQuery),
      setAppliedFilters(fulfillmentFilters + args.initialFilters),
      setAppliedSorts(setOf(appliedSort)),
    )
  }

  private fun handleLoadData() {
    // Reloads when the location, filters, page or sorts change. searchQuery is left out of the
    // comparison so that typing is handled only by the debounced collector below. A null location
    // yields no params, so nothing loads until a location arrives.
    store.observeState()
      .distinctUntilChanged { old, new ->
        old.location == new.location &&
          old.appliedFilters == new.appliedFilters &&
          old.pagingContext.page == new.pagingContext.page &&
          old.appliedSorts == new.appliedSorts
      }
      .mapNotNull { createLoadCommandParams(it) }
      .onEach { loadShopResults(it) }
      .launchIn(coroutineScope)

    // A query must stay unchanged for 500 ms before it loads. drop(1) discards the first debounced
    // value, which is the starting query that the collector above already loads.
    store.observeState()
      .distinctUntilChangedBy { it.searchQuery }
      .debounce(DEBOUNCE_TIME_MS)
      .drop(1)
      .mapNotNull { createLoadCommandParams(it) }
      .onEach { loadShopResults(it) }
      .launchIn(coroutineScope)
  }

  private fun logDuplicateItems() {
    store.observeState()
      .map { it.items }
      .distinctUntilChanged()
      .onEach { logDuplicateItems(it) }
      .launchIn(coroutineScope)
  }

  fun navigateToLocationPicker() = navigator.navigateTo(NavigationRequest.LocationSearch)

  /**
   * Missing menu or variant ids are sent as -1 and a missing dispensary slug as an empty string.
   * Types other than MENU_ITEM and PRODUCT are ignored.
   */
  fun selectItem(item: UnifiedProduct) {
    when (item.type) {
      UnifiedProductType.MENU_ITEM -> navigator.navigateTo(
        request = NavigationRequest.MenuItem(
          menuId = item.menuItemId ?: -1,
          productId = item.variantId ?: -1,
          dispensarySlug = item.dispensary?.slug ?: "",
          searchQuery = "",
          newInCategory = false,
          newInDispensary = true
        )
      )
      UnifiedProductType.PRODUCT -> navigator.navigateTo(
        request = NavigationRequest.ProductDetailPage(
          productSlug = item.productSlug,
          amount = OfferAmount(item.amountLabel, item.amountValue),
          dispensaryId = item.dispensary?.id,
        )
      )
      else -> Unit
    }
  }

  fun nextPage() {
    // Paging is skipped while a load is in progress or when there are no items, so one page is
    // never requested twice concurrently. Advancing the page triggers the first collector.
    if (store.state.items.isNotEmpty() && !store.state.loadState.inProgress) {
      store.updateState { setPagingContext(store.state.pagingContext.nextPage()) }
    }
  }

  /**
   * The filters are replaced and paging is reset in one update, so the collector sees a single
   * change and loads from the first page.
   */
  fun applyFilters(filterOptions: Collection<FilterOption>) = store.updateState {
    composeActions(
      setAppliedFilters(filterOptions.toSet()),
      resetPaginationAction(),
    )
  }

  fun applySort(sort: Sort) = store.updateState {
    composeActions(
      setAppliedSorts(setOf(sort)),
      resetPaginationAction(),
    )
  }

  fun setSearchQuery(query: String) = store.updateState {
    composeActions(
      setSearchQuery(query),
      resetPaginationAction()
    )
  }

  private fun resetPaginationAction() : (UnifiedShopState) -> UnifiedShopState {
    // This reads store.state at call time, not the state passed to the composed action.
    return UnifiedShopStateActions.setPagingContext(store.state.pagingContext.reset())
  }

  fun resetSearchAndFilters() {
    store.updateState {
      composeActions(
        setSearchQuery(""),
        setAppliedFilters(emptySet()),
        resetPaginationAction()
      )
    }
  }

  /**
   * This reruns the current params directly and bypasses the distinct checks in the collectors. It
   * does nothing while the location is unknown.
   */
  fun refresh() {
    val params = createLoadCommandParams(store.state)
    if (params != null) {
      loadShopResults(params)
    }
  }

  /**
   * appliedSorts must be non-empty here, because first() throws on an empty set.
   */
  internal fun createLoadCommandParams(state: UnifiedShopState): GetUnifiedShopProductsParams? {
    if (state.location == null) return null

    return GetUnifiedShopProductsParams(
      query = state.searchQuery,
      take = state.pagingContext.take,
      skip = state.pagingContext.skip,
      filters = state.appliedFilters.toList(),
      sort = state.appliedSorts.first(),
      latLng = state.location.latLng
    )
  }

  private fun loadShopResults(params: GetUnifiedShopProductsParams) {
    val command: Command<UnifiedShopState> =
      if (params.skip > 0) {
        PaginateUnifiedShopResultsCommand(params, apiClient)
      } else {
        LoadUnifiedShopResultsCommand(params, apiClient)
      }

    coroutineScope.launch {
      // Runs the command in the store under the "shop-load-data" tag.
      store.run(
        command,
        "shop-load-data"
      )
    }
  }

  private fun logDuplicateItems(items: List<UnifiedProduct>) {
    coroutineScope.launch {
    }
  }

  private companion object {
    /**
     * This is the quiet period in milliseconds before a changed search query triggers a load.
     */
    const val DEBOUNCE_TIME_MS = 500L
  }
}
