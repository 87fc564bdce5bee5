/*
 * Forwards the first applied sort of each shop state downstream.
 */
package melvetix.android.shop.legacy

import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.core.model.toSort

class LegacyShopViewModelAppliedSortCollector<T>(private val collector: FlowCollector<Any?>) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // An empty list still emits, as null.
    val v = (value as LegacyShopState).appliedSorts.firstOrNull()?.toSort()
    collector.emit(v)
  }
}
