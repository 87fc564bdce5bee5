/*
 * Maps each shop state to its list of available filter groups, passed through unchanged; upstream
 * is collected only when collect is called.
 */
package melvetix.android.shop.unifiedShop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.shop.unifiedShop.state.UnifiedShopState
import melvetix.mobile.models.FilterGroup

/** @suppress */
public class UnifiedShopViewModelAvailableFilters(
  private val upstream: Flow<UnifiedShopState>,
) : Flow<List<FilterGroup>> {
  public override suspend fun collect(collector: FlowCollector<List<FilterGroup>>) {
    // Each call starts its own collection of upstream.
    upstream.collect(
        UnifiedShopViewModelAvailableFiltersCollector(collector)
    )
  }
}
