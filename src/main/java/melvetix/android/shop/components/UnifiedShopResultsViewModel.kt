package melvetix.android.shop.components

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import melvetix.android.core.ui.common.toViewError
import melvetix.android.core.ui.viewmodel.selectDistinctIn
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.shop.unifiedShop.state.UnifiedShopState
import melvetix.android.shop.unifiedShop.state.UnifiedShopStateActions
import melvetix.android.shop.unifiedShop.state.UnifiedShopStore
import melvetix.android.shop.unifiedShop.state.isMelvetixPickFilterApplied
import melvetix.android.state.toError
import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.Sort
import melvetix.mobile.models.product.OfferAmount
import melvetix.mobile.models.product.UnifiedProduct
import melvetix.mobile.models.product.UnifiedProductType
import melvetix.mobile.ui.shop.UnifiedShopCardViewModel
import melvetix.mobile.ui.state.composeActions

/**
 * Presents Unified Shop results, holding only view-level data. Paging, refreshing and resetting are left to the
 * subclasses.
 */
abstract class UnifiedShopResultsViewModel(
  val store: UnifiedShopStore,
  coroutineScope: CoroutineScope,
  private val navigator: Navigator,
) {
  /**
   * View models for each item displayed in the results list. These are created from model items copied from
   * [UnifiedShopState]. When [store] changes, these view models are recreated to account for changes in filters, etc.
   *
   * The "Melvetix Pick" badge is shown on cards only while the Melvetix Pick filter is not applied.
   */
  val cardViewModels: StateFlow<List<UnifiedShopCardViewModel>> =
    store.observeState()
      .selectDistinctIn(
        scope = coroutineScope,
        initialState = store.state,
        selector = { state ->
          val showMelvetixPickBadge = !state.isMelvetixPickFilterApplied()
          state.items.map { UnifiedShopCardViewModel(it, showMelvetixPickBadge) }
        },
      )

  val availableFilters =
    store.observeState()
      .distinctUntilChangedBy { it.availableFilters }
      .map { it.availableFilters }

  /**
   * Distinctness is checked on the unfiltered list, so a change in blank-titled options alone
   * still emits an equal list.
   */
  val appliedFilters =
    store.observeState()
      .distinctUntilChangedBy { it.appliedFilters }
      // Remove options with a blank title.
      .map { state -> state.appliedFilters.filter { it.title.isNotBlank() } }

  val resultCount =
    store.observeState()
      .map { it.itemCount }
      .distinctUntilChanged()

  val availableSorts =
    store.observeState()
      .map { it.availableSorts }
      .distinctUntilChanged()

  /**
   * Only the first applied sort is used. While none is applied, nothing is emitted and collectors
   * keep the last sort.
   */
  val appliedSort =
    store.observeState()
      .map { it.appliedSorts.firstOrNull() }
      .filterNotNull()
      .distinctUntilChanged()

  /** Sorting is shown only when there are results and at least one available sort. */
  val showSort =
    store.observeState()
      .map { it.itemCount > 0 && it.availableSorts.isNotEmpty() }
      .distinctUntilChanged()

  /**
   * Loading is shown before the first load starts as well as during any load.
   */
  val showLoadingView =
    store.observeState()
      .selectDistinctIn(
        scope = coroutineScope,
        initialState = store.state,
      ) { state ->
        state.loadState.isInit || state.loadState.inProgress
      }

  val error =
    store.observeState()
      .selectDistinctIn(
        scope = coroutineScope,
        initialState = store.state,
      ) { state ->
        if (state.loadState.isError) {
          state.loadState.toError().exception.toViewError()
        } else {
          // Leaving the error state emits null, clearing any shown error.
          null
        }
      }

  abstract fun nextPage()

  abstract fun refresh()

  abstract fun resetSearchAndFilters()

  open fun applyFilters(filterOptions: Collection<FilterOption>) {
    // Filters and the paging reset go in one update, so the new filters always start from the
    // first page. Duplicate options collapse in the set.
    store.updateState(
      composeActions(
        UnifiedShopStateActions.setAppliedFilters(filterOptions.toSet()),
        resetPaginationAction(),
      ),
    )
  }

  /**
   * Replaces every applied sort with this single one and restarts paging.
   */
  open fun applySort(sort: Sort) {
    store.updateState(
      composeActions(
        UnifiedShopStateActions.setAppliedSorts(setOf(sort)),
        resetPaginationAction(),
      ),
    )
  }

  fun selectItem(item: UnifiedProduct) {
    navigator.navigateTo(item.toNavigationRequest())
  }

  fun navigateToLocationPicker() {
    navigator.navigateTo(NavigationRequest.LocationSearch)
  }

  /**
   * Reads the paging context from store.state at call time, so callers compose this action with
   * their change rather than holding on to it.
   */
  fun resetPaginationAction() =
    UnifiedShopStateActions.setPagingContext(store.state.pagingContext.reset())
}

internal fun UnifiedProduct.toNavigationRequest(): NavigationRequest {
  // This when returns a value, so it must cover every UnifiedProductType and a new type won't
  // compile until it is handled here.
  return when (type) {
    UnifiedProductType.MENU_ITEM -> {
      // Missing ids and slugs fall back to -1 and an empty string
      NavigationRequest.MenuItem(
        menuItemId = menuItemId ?: -1L,
        variantId = variantId ?: -1L,
        dispensarySlug = dispensary?.slug ?: "",
        "",
        false,
        showOtherMenuTypeVariants = true,
      )
    }
    UnifiedProductType.PRODUCT -> {
      NavigationRequest.ProductDetailPage(
        slug = productSlug,
        amount = OfferAmount(amountLabel, amountValue),
        variantId = variantId,
      )
    }
  }
}
