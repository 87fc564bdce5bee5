/*
 * Forwards the search query of each incoming shop state to the wrapped string collector, one
 * emission per state, with repeats kept.
 */
package melvetix.android.shop.unifiedShop

import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.shop.unifiedShop.state.UnifiedShopState

public class UnifiedShopViewModelSearchQueryCollector(private val downstream: FlowCollector<String>):
        FlowCollector<UnifiedShopState> {
  override suspend fun emit(`value`: UnifiedShopState) {
    downstream.emit(value.searchQuery)
  }
}
