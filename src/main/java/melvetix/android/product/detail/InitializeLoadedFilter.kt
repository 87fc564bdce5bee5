/*
 * Wraps a page-state flow so that each collection routes values through
 * InitializeLoadedFilterCollector, which drops any state whose load is still in progress.
 */
package melvetix.android.product.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.product.detail.state.ProductDetailPageState

class InitializeLoadedFilter(private val upstream: Flow<ProductDetailPageState>) : Flow<ProductDetailPageState> {
  override suspend fun collect(collector: FlowCollector<ProductDetailPageState>) {
    upstream.collect(InitializeLoadedFilterCollector(collector))
  }
}
