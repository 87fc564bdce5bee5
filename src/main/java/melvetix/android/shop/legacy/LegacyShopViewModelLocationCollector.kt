/*
 * Passes each shop state's location downstream, and a value that is not a LegacyShopState fails
 * the cast.
 */
package melvetix.android.shop.legacy

import kotlinx.coroutines.flow.FlowCollector

class LegacyShopViewModelLocationCollector<T>(private val collector: FlowCollector<Any?>) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    val v = (value as LegacyShopState).location
    collector.emit(v)
  }
}
