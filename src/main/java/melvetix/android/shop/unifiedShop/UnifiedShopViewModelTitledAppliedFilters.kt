/*
 * Maps each shop state to those applied filters whose title is not blank; upstream is collected
 * only when collect is called.
 */
package melvetix.android.shop.unifiedShop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.shop.unifiedShop.state.UnifiedShopState
import melvetix.mobile.models.FilterOption

/** @suppress */
public class UnifiedShopViewModelTitledAppliedFilters(
  private val upstream: Flow<UnifiedShopState>,
) : Flow<List<FilterOption>> {
  public override suspend fun collect(collector: FlowCollector<List<FilterOption>>) {
    // A new filtering collector wraps each caller's collector.
    upstream.collect(
        UnifiedShopViewModelTitledAppliedFiltersCollector(collector)
    )
  }
}
