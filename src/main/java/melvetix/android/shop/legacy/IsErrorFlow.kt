package melvetix.android.shop.legacy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Returns true if there is an error load state. */
public class IsErrorFlow(private val source: Flow<LegacyShopState>) : Flow<Boolean> {
  /**
   * Every collect restarts the source, and unchanged flags are emitted again.
   */
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    source.collect(IsErrorFlowCollector(collector))
  }
}
