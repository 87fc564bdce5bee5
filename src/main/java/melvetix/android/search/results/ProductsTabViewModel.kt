/*
 * Drives the products tab of unified shop search by turning store state into product queries. seed
 * swaps in a new query and location and loads page one. After initialize, two long-lived
 * coroutines run: one paginates whenever the paging context's page number rises, and one reloads
 * after each filter or sort change. nextPage only edits state, so more pages load only when
 * initialize has run. Every request is built from the current store state and is skipped when no
 * sort is applied or the location has no coordinate.
 */
package melvetix.android.search.results

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.launch
import melvetix.android.core.coroutines.ViewModelCoroutineScope
import melvetix.android.core.model.location.Location
import melvetix.android.nav.Navigator
import melvetix.android.shop.components.UnifiedShopResultsViewModel
import melvetix.android.shop.unifiedShop.state.LoadUnifiedShopResultsCommand
import melvetix.android.shop.unifiedShop.state.PaginateUnifiedShopResultsCommand
import melvetix.android.shop.unifiedShop.state.UnifiedShopState
import melvetix.android.shop.unifiedShop.state.UnifiedShopStore
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.Sort
import melvetix.mobile.networking.clients.MelvetixApiClient
import melvetix.mobile.networking.models.product.GetUnifiedShopProductsParams

/**
 * First loads, pagination and reloads all pass this same uniqueName to store.run.
 */
private const val LOAD_KEY = "products-tab-load"

class ProductsTabViewModel(
  store: UnifiedShopStore,
  private val coroutineScope: ViewModelCoroutineScope,
  private val apiClient: MelvetixApiClient,
  navigator: Navigator,
) : UnifiedShopResultsViewModel(store = store, coroutineScope = coroutineScope, navigator = navigator) {
  private var isInitialized = false
  /**
   * CONFLATED keeps at most one pending signal, so several quick filter or sort changes cause only
   * one reload. trySend never suspends the caller.
   */
  private val filterOrSortChangedChannel = Channel<Unit>(Channel.CONFLATED)

  fun initialize() {
    // This guard stops a second call from starting duplicate collectors, which would load each
    // page twice.
    if (isInitialized) return
    isInitialized = true
    paginateOnPageAdvance()
    reloadOnFilterOrSortChange()
  }

  fun seed(query: String, location: Location) {
    // Replaces the whole state, not a copy, so earlier filters, sorts and paging fall back to
    // UnifiedShopState defaults.
    store.updateState { UnifiedShopState(searchQuery = query, location = location) }
    refresh()
  }

  override fun applyFilters(filterOptions: Collection<FilterOption>) {
    super.applyFilters(filterOptions)
    // Signals the reload collector. Before initialize runs, one signal waits in the channel and is
    // handled once collection starts.
    filterOrSortChangedChannel.trySend(Unit)
  }

  override fun applySort(sort: Sort) {
    super.applySort(sort)
    filterOrSortChangedChannel.trySend(Unit)
  }

  override fun nextPage() {
    // Only advances the paging context. The fetch itself happens in the paginateOnPageAdvance
    // observer.
    store.updateState { state -> state.copy(pagingContext = state.pagingContext.nextPage()) }
  }

  override fun refresh() {
    // A null result, meaning no sort or no coordinate, makes refresh do nothing and report
    // nothing.
    val params = createGetUnifiedShopProductsParams(store.state) ?: return
    coroutineScope.launch {
      store.run(LoadUnifiedShopResultsCommand(params, apiClient), uniqueName = LOAD_KEY)
    }
  }

  override fun resetSearchAndFilters() {
    applyFilters(emptySet())
  }

  private fun paginateOnPageAdvance() {
    coroutineScope.launch {
      // Pair each paging context with the previous one and load more only when the page number grows
      store.observeState()
        .map { state -> state.pagingContext }
        .scan(null to null) { acc: Pair<SapphirePagingContext?, SapphirePagingContext?>, next ->
          acc.second to next
        }
        .filter { (prev, current) -> prev != null && current != null && prev.page < current.page }
        .collect {
          // Reads store.state at this moment, not the emitted context, so the params reflect the
          // latest filters too. Example: pages 1 then 2 give (1,2), which loads once. The first
          // emission pairs with null and a repeated page gives equal numbers, so neither loads.
          val params = createGetUnifiedShopProductsParams(store.state) ?: return@collect
          store.run(PaginateUnifiedShopResultsCommand(params, apiClient), uniqueName = LOAD_KEY)
        }
    }
  }

  private fun reloadOnFilterOrSortChange() {
    coroutineScope.launch {
      // Runs for the lifetime of coroutineScope and handles each conflated signal in turn.
      filterOrSortChangedChannel.receiveAsFlow().collect {
        val params = createGetUnifiedShopProductsParams(store.state) ?: return@collect
        store.run(LoadUnifiedShopResultsCommand(params, apiClient), uniqueName = LOAD_KEY)
      }
    }
  }

  internal fun createGetUnifiedShopProductsParams(state: UnifiedShopState): GetUnifiedShopProductsParams? {
    // Only the first applied sort is sent. An empty appliedSorts yields null here.
    val sort = state.appliedSorts.firstOrNull() ?: return null
    val latLng = state.location?.latLng ?: return null
    return GetUnifiedShopProductsParams(
      query = state.searchQuery,
      take = state.pagingContext.take,
      skip = state.pagingContext.skip,
      filters = state.appliedFilters.toList(),
      sort = sort,
      coordinate = latLng,
    )
  }
}
