/*
 * Maps each shop state to a results-count string; the view model is held only so the collector can
 * reach its resource provider during collection.
 */
package melvetix.android.shop.unifiedShop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.shop.unifiedShop.state.UnifiedShopState

/** @suppress */
public class UnifiedShopViewModelResultsCountText(
  private val upstream: Flow<UnifiedShopState>,
  private val viewModel: UnifiedShopViewModel,
) : Flow<String> {
  public override suspend fun collect(collector: FlowCollector<String>) {
    // The view model is handed on to the collector, which reads it on every emission.
    upstream.collect(
        UnifiedShopViewModelResultsCountTextCollector(collector, viewModel)
    )
  }
}
