/*
 * Maps shop states to their search queries: each collect call collects the upstream anew through a
 * collector that emits one query per state.
 */
package melvetix.android.shop.unifiedShop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.shop.unifiedShop.state.UnifiedShopState

public class UnifiedShopViewModelSearchQueryFlow(private val upstream: Flow<UnifiedShopState>):
        Flow<String> {
  override suspend fun collect(collector: FlowCollector<String>) {
    upstream.collect(UnifiedShopViewModelSearchQueryCollector(collector))
  }
}
