/*
 * Turns a page-state flow into a flow of page numbers; each collection wraps the collector in
 * InitializePageMapCollector, which extracts the page.
 */
package melvetix.android.product.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.product.detail.state.ProductDetailPageState

class InitializePageMap(private val upstream: Flow<ProductDetailPageState>) : Flow<Int> {
  override suspend fun collect(collector: FlowCollector<Int>) {
    upstream.collect(InitializePageMapCollector(collector))
  }
}
