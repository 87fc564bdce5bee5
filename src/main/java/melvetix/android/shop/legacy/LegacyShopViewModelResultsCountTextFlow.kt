package melvetix.android.shop.legacy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each shop state to the localized results count text.
class LegacyShopViewModelResultsCountTextFlow<T>(private val source: Flow<T>, private val viewModel: LegacyShopViewModel) : Flow<Any?> {
  /**
   * The view model is passed on so each count can use its resourceProvider.
   */
  override suspend fun collect(collector: FlowCollector<Any?>) {
    source.collect(LegacyShopViewModelResultsCountTextCollector<T>(collector, viewModel))
  }
}
