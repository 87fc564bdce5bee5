/*
 * Projects the shop state flow onto a nullable loading flag; the paired collector extracts it for
 * each state.
 */
package melvetix.android.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShopViewModelInProgress(
    private val upstream: Flow<ShopState>,
) : Flow<Boolean?> {
  public override suspend fun collect(collector: FlowCollector<Boolean?>) {
    upstream.collect(ShopViewModelInProgressCollector(collector))
  }
}
