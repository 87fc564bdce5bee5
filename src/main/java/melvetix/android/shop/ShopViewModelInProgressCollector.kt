/*
 * Emits the load state's inProgress flag for each shop state and passes repeated values through
 * unchanged.
 */
package melvetix.android.shop

import kotlinx.coroutines.flow.FlowCollector

class ShopViewModelInProgressCollector(
    private val collector: FlowCollector<Boolean?>,
) : FlowCollector<ShopState> {
  public override suspend fun emit(value: ShopState) {
    collector.emit(value = value.loadState.inProgress)
  }
}
