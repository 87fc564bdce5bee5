/*
 * Projects the shop state flow onto its search query string; the paired collector extracts it for
 * each state.
 */
package melvetix.android.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShopViewModelSearchQuery(
    private val upstream: Flow<ShopState>,
) : Flow<String> {
  public override suspend fun collect(collector: FlowCollector<String>) {
    upstream.collect(ShopViewModelSearchQueryCollector(collector))
  }
}
