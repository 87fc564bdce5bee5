/*
 * Maps each shop state to its first applied sort; no work starts until collect is called.
 */
package melvetix.android.shop.unifiedShop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.shop.unifiedShop.state.UnifiedShopState
import melvetix.mobile.models.Sort

/** @suppress */
public class UnifiedShopViewModelAppliedSort(
  private val upstream: Flow<UnifiedShopState>,
) : Flow<Sort?> {
  public override suspend fun collect(collector: FlowCollector<Sort?>) {
    // Every call collects upstream anew, with a fresh mapping collector wrapped around the
    // caller's collector.
    upstream.collect(
        UnifiedShopViewModelAppliedSortCollector(collector)
    )
  }
}
