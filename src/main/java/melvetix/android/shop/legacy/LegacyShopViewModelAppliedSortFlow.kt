package melvetix.android.shop.legacy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each shop state to its first applied sort, or null when none is applied.
class LegacyShopViewModelAppliedSortFlow(private val source: Flow<Any?>) : Flow<Any?> {
  /**
   * Every state produces an emission, including null when no sort is applied.
   */
  override suspend fun collect(collector: FlowCollector<Any?>) {
    source.collect(LegacyShopViewModelAppliedSortCollector<Any?>(collector))
  }
}
