/*
 * Emits the fulfillment method of every shop state downstream and passes repeated values through
 * rather than filtering them.
 */
package melvetix.android.shop

import kotlinx.coroutines.flow.FlowCollector
import melvetix.mobile.models.ordering.OrderMethod

class ShopViewModelFulfillmentMethodCollector(
    private val collector: FlowCollector<OrderMethod>,
) : FlowCollector<ShopState> {
  public override suspend fun emit(value: ShopState) {
    collector.emit(value = value.fulfillmentMethod)
  }
}
