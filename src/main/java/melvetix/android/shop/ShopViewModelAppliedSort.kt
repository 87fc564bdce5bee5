/*
 * Turns a stream of shop states into the currently applied sort, forwarding each state to a
 * collector that emits a Sort or null.
 */
package melvetix.android.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import melvetix.mobile.models.Sort

public class ShopViewModelAppliedSort(private val upstream: Flow<ShopState>) : Flow<Sort?> {

  override suspend fun collect(collector: FlowCollector<Sort?>) {
    upstream.collect(ShopViewModelAppliedSortCollector<ShopState>(collector))
  }
}
