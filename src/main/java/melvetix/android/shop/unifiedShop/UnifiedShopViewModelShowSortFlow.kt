/*
 * Maps shop states to a sort-visibility flag: each collect call runs the upstream through a
 * collector that emits one boolean per state, with repeated values kept.
 */
package melvetix.android.shop.unifiedShop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.shop.unifiedShop.state.UnifiedShopState

public class UnifiedShopViewModelShowSortFlow(private val upstream: Flow<UnifiedShopState>):
        Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(UnifiedShopViewModelShowSortCollector(collector))
  }
}
