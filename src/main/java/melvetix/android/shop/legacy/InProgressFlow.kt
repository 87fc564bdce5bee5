package melvetix.android.shop.legacy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Returns true if there is an in-progress load state. */
public class InProgressFlow(private val source: Flow<LegacyShopState>) : Flow<Boolean> {
  /**
   * Each collection re-collects the source and emits one flag per state, repeats included.
   */
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    source.collect(InProgressFlowCollector(collector))
  }
}
