package melvetix.android.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Produces the results count label for each shop state, passing the view model so the collector
 * can reach its resource provider.
 */
public class ShopViewModelResultsCountText(
  private val upstream: Flow<ShopState>,
  private val viewModel: ShopViewModel
) : Flow<String> {

  override suspend fun collect(collector: FlowCollector<String>) {
    upstream.collect(ShopViewModelResultsCountTextCollector<ShopState>(collector, viewModel))
  }
}
