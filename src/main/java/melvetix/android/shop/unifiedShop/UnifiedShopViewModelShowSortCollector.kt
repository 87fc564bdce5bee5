package melvetix.android.shop.unifiedShop

import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.shop.unifiedShop.state.UnifiedShopState

public class UnifiedShopViewModelShowSortCollector(private val downstream: FlowCollector<Boolean>):
        FlowCollector<UnifiedShopState> {
  // True when there are items and at least one sort option is available
  override suspend fun emit(`value`: UnifiedShopState) {
    // One Boolean goes out per upstream state, so equal values repeat downstream.
    downstream.emit(value.itemCount > 0 && !value.availableSorts.isEmpty())
  }
}
