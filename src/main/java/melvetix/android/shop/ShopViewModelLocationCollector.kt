/*
 * Emits the possibly null location of each shop state downstream, passing a null location through
 * unchanged.
 */
package melvetix.android.shop

import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.core.model.location.Location

class ShopViewModelLocationCollector(
    private val collector: FlowCollector<Location?>,
) : FlowCollector<ShopState> {
  public override suspend fun emit(value: ShopState) {
    collector.emit(value = value.location)
  }
}
