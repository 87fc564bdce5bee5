/*
 * Forwards only strictly positive Ints to the downstream collector.
 */
package melvetix.android.product.detail

import kotlinx.coroutines.flow.FlowCollector

class InitializePositiveCountFilterCollector(private val downstream: FlowCollector<Int>) : FlowCollector<Int> {
  override suspend fun emit(value: Int) {
    // Zero counts as non-positive: 0 and -3 are dropped, while 1 passes.
    if (value <= 0) {
      return
    }

    downstream.emit(value)
  }
}
