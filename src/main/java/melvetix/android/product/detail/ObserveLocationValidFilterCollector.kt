/*
 * Forwards a location downstream only when its isValid flag is true.
 */
package melvetix.android.product.detail

import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.core.model.location.Location

class ObserveLocationValidFilterCollector(private val downstream: FlowCollector<Location>) : FlowCollector<Location> {
  override suspend fun emit(value: Location) {
    // Invalid locations are dropped silently, with no error or placeholder emitted.
    if(!value.isValid) return
    downstream.emit(value)
  }
}
