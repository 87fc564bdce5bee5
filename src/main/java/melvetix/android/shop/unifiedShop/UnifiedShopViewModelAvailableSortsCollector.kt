/*
 * Forwards the availableSorts list of each received state to the wrapped collector.
 */
package melvetix.android.shop.unifiedShop

import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.shop.unifiedShop.state.UnifiedShopState
import melvetix.mobile.models.Sort

/** @suppress */
public class UnifiedShopViewModelAvailableSortsCollector(
  private val downstream: FlowCollector<List<Sort>>,
) : FlowCollector<UnifiedShopState> {
  public override suspend fun emit(value: UnifiedShopState) {
    // The list is passed as is, including empty lists and repeats.
    downstream.emit(
        value.availableSorts
    )
  }
}
