/*
 * Forwards each shop state's available sorts, converted by toSort, as a list.
 */
package melvetix.android.shop.legacy

import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.core.model.toSort

class LegacyShopViewModelAvailableSortsCollector<T>(private val collector: FlowCollector<Any?>) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Keeps the order, and an empty list still emits.
    val v = (value as LegacyShopState).availableSorts.map { it.toSort() }
    collector.emit(v)
  }
}
