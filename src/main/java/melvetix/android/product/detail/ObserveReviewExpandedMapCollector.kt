/*
 * Emits, for every page state, whether expandedReviews contains the stored id, without
 * deduplication, so repeated states repeat the Boolean.
 */
package melvetix.android.product.detail

import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.product.detail.state.ProductDetailPageState

class ObserveReviewExpandedMapCollector(private val downstream: FlowCollector<Boolean>, private val id: Long) : FlowCollector<ProductDetailPageState> {
  override suspend fun emit(value: ProductDetailPageState) {
    downstream.emit(value.expandedReviews.contains(id))
  }
}
