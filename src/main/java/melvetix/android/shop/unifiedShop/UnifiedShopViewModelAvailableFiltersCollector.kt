/*
 * Forwards the availableFilters list of each received state to the wrapped collector, one emission
 * per state.
 */
package melvetix.android.shop.unifiedShop

import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.shop.unifiedShop.state.UnifiedShopState
import melvetix.mobile.models.FilterGroup

/** @suppress */
public class UnifiedShopViewModelAvailableFiltersCollector(
  private val downstream: FlowCollector<List<FilterGroup>>,
) : FlowCollector<UnifiedShopState> {
  public override suspend fun emit(value: UnifiedShopState) {
    // Empty lists are emitted as is, and nothing here drops equal consecutive lists.
    downstream.emit(
        value.availableFilters
    )
  }
}
