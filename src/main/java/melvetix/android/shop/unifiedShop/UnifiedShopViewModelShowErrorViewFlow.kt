/*
 * Maps shop states to an error-view flag: each collect call collects the upstream anew through a
 * collector that emits the load state's isError per state.
 */
package melvetix.android.shop.unifiedShop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.shop.unifiedShop.state.UnifiedShopState

public class UnifiedShopViewModelShowErrorViewFlow(private val upstream: Flow<UnifiedShopState>):
        Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(UnifiedShopViewModelShowErrorViewCollector(collector))
  }
}
