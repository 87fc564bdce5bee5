/*
 * Turns a stream of shop states into the list of sorts on offer, forwarding each state to a
 * collector that converts them.
 */
package melvetix.android.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import melvetix.mobile.models.Sort

public class ShopViewModelAvailableSorts(private val upstream: Flow<ShopState>) : Flow<List<Sort>> {

  override suspend fun collect(collector: FlowCollector<List<Sort>>) {
    upstream.collect(ShopViewModelAvailableSortsCollector<ShopState>(collector))
  }
}
