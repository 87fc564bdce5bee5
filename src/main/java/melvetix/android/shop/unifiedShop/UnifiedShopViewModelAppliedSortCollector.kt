/*
 * Receives shop states and forwards one sort per state to the wrapped collector.
 */
package melvetix.android.shop.unifiedShop

import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.shop.unifiedShop.state.UnifiedShopState
import melvetix.mobile.models.Sort

/** @suppress */
public class UnifiedShopViewModelAppliedSortCollector(
  private val downstream: FlowCollector<Sort?>,
) : FlowCollector<UnifiedShopState> {
  public override suspend fun emit(value: UnifiedShopState) {
    // firstOrNull yields null for an empty appliedSorts list, so downstream sees null rather than
    // an exception in that case.
    downstream.emit(
        value.appliedSorts.firstOrNull()
    )
  }
}
