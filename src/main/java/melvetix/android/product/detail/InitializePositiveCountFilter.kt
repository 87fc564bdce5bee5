/*
 * Wraps an Int flow so that each collection passes values through
 * InitializePositiveCountFilterCollector, dropping zero and negatives.
 */
package melvetix.android.product.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitializePositiveCountFilter(private val upstream: Flow<Int>) : Flow<Int> {
  override suspend fun collect(collector: FlowCollector<Int>) {
    upstream.collect(InitializePositiveCountFilterCollector(collector))
  }
}
