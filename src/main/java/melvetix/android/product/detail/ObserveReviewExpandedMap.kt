/*
 * Turns a page-state flow into a Boolean flow telling, for each state, whether the review with the
 * given id is expanded.
 */
package melvetix.android.product.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.product.detail.state.ProductDetailPageState

class ObserveReviewExpandedMap(private val upstream: Flow<ProductDetailPageState>, private val id: Long) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    // The same id goes to every new collector, so each collection checks the same review.
    upstream.collect(ObserveReviewExpandedMapCollector(collector, id))
  }
}
