/*
 * Emits loadState.isError for each received LegacyShopState; a value of another type makes the
 * cast throw.
 */
package melvetix.android.shop.legacy

import kotlinx.coroutines.flow.FlowCollector

public class IsErrorFlowCollector<T>(
  private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    val state = value as LegacyShopState
    collector.emit(state.loadState.isError)
  }
}
