/*
 * Exposes the fulfillment method of each LegacyShopState from the source by wrapping the
 * downstream collector on every collect call.
 */
package melvetix.android.shop.legacy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import melvetix.mobile.models.ordering.OrderMethod

public class FulfillmentMethodFlow(
  private val source: Flow<LegacyShopState>,
) : Flow<OrderMethod> {
  override suspend fun collect(collector: FlowCollector<OrderMethod>) {
    source.collect(FulfillmentMethodFlowCollector(collector))
  }
}
