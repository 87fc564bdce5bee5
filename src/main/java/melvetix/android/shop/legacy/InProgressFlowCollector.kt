/*
 * Emits loadState.inProgress for each received LegacyShopState, so repeated identical values pass
 * through unchanged.
 */
package melvetix.android.shop.legacy

import kotlinx.coroutines.flow.FlowCollector

public class InProgressFlowCollector<T>(
  private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    val state = value as LegacyShopState
    collector.emit(state.loadState.inProgress)
  }
}
