package melvetix.android.shop.legacy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.core.ui.common.ViewError

/** Returns a flow containing a [ViewError] during an error load state. */
public class ViewErrorFlow(
  private val source: Flow<LegacyShopState>
) : Flow<ViewError?> {
  /**
   * Emits on every source state, and emits null whenever the load state is not an error.
   */
  override suspend fun collect(collector: FlowCollector<ViewError?>) {
    source.collect(ViewErrorFlowCollector(collector))
  }
}
