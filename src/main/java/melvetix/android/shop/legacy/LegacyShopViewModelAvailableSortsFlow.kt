package melvetix.android.shop.legacy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each shop state to its available sorts.
class LegacyShopViewModelAvailableSortsFlow(private val source: Flow<Any?>) : Flow<Any?> {
  /**
   * Each collect wraps its own collector, so one state yields one emission.
   */
  override suspend fun collect(collector: FlowCollector<Any?>) {
    source.collect(LegacyShopViewModelAvailableSortsCollector<Any?>(collector))
  }
}
