/*
 * Wraps a location flow so that each collection routes values through
 * ObserveLocationValidFilterCollector, letting only valid locations reach the collector.
 */
package melvetix.android.product.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.core.model.location.Location

class ObserveLocationValidFilter(private val upstream: Flow<Location>) : Flow<Location> {
  override suspend fun collect(collector: FlowCollector<Location>) {
    upstream.collect(ObserveLocationValidFilterCollector(collector))
  }
}
