/*
 * Builds state reducers: each function captures one value and returns a lambda that copies a
 * SavedDealsState with only that field replaced and the rest unchanged.
 */
package melvetix.android.account.saveddeals

import melvetix.android.state.LoadState
import melvetix.android.state.pageable.SapphirePagingContext

object SavedDealsStateActions {
  fun setDeals(deals: List<SavedDeal>) = { state: SavedDealsState ->
    state.copy(deals = deals)
  }

  fun setLoadState(loadState: LoadState) = { state: SavedDealsState ->
    state.copy(loadState = loadState)
  }

  fun setPagingContext(pagingContext: SapphirePagingContext) = { state: SavedDealsState ->
    state.copy(pagingContext = pagingContext)
  }
}
