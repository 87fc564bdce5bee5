package melvetix.android.shop.legacy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.filter.FilterChipViewModel

/** Returns a flow containing the filter chips built from the available filters. */
public class FilterChipsFlow(
  private val source: Flow<LegacyShopState>,
  private val viewModel: LegacyShopViewModel,
) : Flow<List<FilterChipViewModel>> {
  /**
   * Passes the view model along so that each chip list reads its resourceProvider per state.
   */
  override suspend fun collect(collector: FlowCollector<List<FilterChipViewModel>>) {
    source.collect(FilterChipsFlowCollector(collector, viewModel))
  }
}
