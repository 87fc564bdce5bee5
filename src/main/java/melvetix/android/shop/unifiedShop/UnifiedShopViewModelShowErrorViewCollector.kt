/*
 * Forwards whether each incoming shop state's load state is an error to the wrapped boolean
 * collector, one value per state.
 */
package melvetix.android.shop.unifiedShop

import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.shop.unifiedShop.state.UnifiedShopState

public class UnifiedShopViewModelShowErrorViewCollector(private val downstream: FlowCollector<Boolean>):
        FlowCollector<UnifiedShopState> {
  override suspend fun emit(`value`: UnifiedShopState) {
    downstream.emit(value.loadState.isError)
  }
}
