/*
 * Forwards each Location's name downstream, and a null or non-Location value fails the cast and
 * throws.
 */
package melvetix.android.shop.legacy

import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.core.model.location.Location

class LegacyShopViewModelLocationNameCollector<T>(private val collector: FlowCollector<Any?>) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    val v = (value as Location).name
    collector.emit(v)
  }
}
