/*
 * Maps each page state to its paging context's page number, emitting exactly one Int per incoming
 * state with nothing filtered.
 */
package melvetix.android.product.detail

import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.product.detail.state.ProductDetailPageState

class InitializePageMapCollector(private val downstream: FlowCollector<Int>) : FlowCollector<ProductDetailPageState> {
  override suspend fun emit(value: ProductDetailPageState) {
    downstream.emit(value.pagingContext.page)
  }
}
