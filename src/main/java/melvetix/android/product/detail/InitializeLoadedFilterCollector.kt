/*
 * Forwards page states downstream only after their load has finished, so collectors never see an
 * in-progress state.
 */
package melvetix.android.product.detail

import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.product.detail.state.ProductDetailPageState

class InitializeLoadedFilterCollector(private val downstream: FlowCollector<ProductDetailPageState>) : FlowCollector<ProductDetailPageState> {
  override suspend fun emit(value: ProductDetailPageState) {
    // A loading state returns without emitting anything, so it is skipped rather than forwarded.
    if (value.loadState.inProgress) return

    downstream.emit(value)
  }
}
