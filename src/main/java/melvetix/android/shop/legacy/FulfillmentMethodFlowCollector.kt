/*
 * Forwards the fulfillment method of each received LegacyShopState, one emission per state, with
 * no filtering of repeated values.
 */
package melvetix.android.shop.legacy

import kotlinx.coroutines.flow.FlowCollector
import melvetix.mobile.models.ordering.OrderMethod

public class FulfillmentMethodFlowCollector<T>(
  private val collector: FlowCollector<OrderMethod>,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    val state = value as LegacyShopState
    collector.emit(state.fulfillmentMethod)
  }
}
