/*
 * Emits a ViewError from the load state's exception for error states and null for all others, once
 * per received LegacyShopState.
 */
package melvetix.android.shop.legacy

import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.core.ui.common.ViewError
import melvetix.android.core.ui.common.toViewError
import melvetix.android.state.toError

public class ViewErrorFlowCollector<T>(
  private val collector: FlowCollector<ViewError?>,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    val state = value as LegacyShopState
    // toError runs only after isError is true.
    collector.emit(
      if (state.loadState.isError) state.loadState.toError().exception.toViewError()
      else null,
    )
  }
}
