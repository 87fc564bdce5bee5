/*
 * Projects the shop state flow onto its fulfillment method; each collect starts a new upstream
 * collection through the paired collector.
 */
package melvetix.android.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import melvetix.mobile.models.ordering.OrderMethod

class ShopViewModelFulfillmentMethod(
    private val upstream: Flow<ShopState>,
) : Flow<OrderMethod> {
  public override suspend fun collect(collector: FlowCollector<OrderMethod>) {
    upstream.collect(ShopViewModelFulfillmentMethodCollector(collector))
  }
}
