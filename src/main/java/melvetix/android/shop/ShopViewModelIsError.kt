/*
 * Projects the shop state flow onto its error flag; the paired collector extracts it for each
 * state.
 */
package melvetix.android.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShopViewModelIsError(
    private val upstream: Flow<ShopState>,
) : Flow<Boolean> {
  public override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(ShopViewModelIsErrorCollector(collector))
  }
}
