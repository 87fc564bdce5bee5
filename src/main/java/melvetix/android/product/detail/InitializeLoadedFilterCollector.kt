package melvetix.android.product.detail

import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.product.detail.state.ProductDetailPageState

class InitializeLoadedFilterCollector(private val downstream: FlowCollector<ProductDetailPageState>) : FlowCollector<ProductDetailPageState> {
  override suspend fun emit(value: ProductDetailPageState) {
    // Skip states that are still loading.
    if (value.loadState.inProgress) return

    // Also skip states with no reviews, so downstream sees only loaded, non-empty states.
    if (value.productReviews.isEmpty()) return

    downstream.emit(value)
  }
}
