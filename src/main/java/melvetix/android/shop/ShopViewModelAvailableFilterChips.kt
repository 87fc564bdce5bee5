/*
 * Derives a cold flow of filter chip lists from the shop state flow; the paired collector does the
 * mapping for each state.
 */
package melvetix.android.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.filter.FilterChipViewModel

class ShopViewModelAvailableFilterChips(
    private val upstream: Flow<ShopState>,
    private val model: ShopViewModel,
) : Flow<List<FilterChipViewModel>?> {
  public override suspend fun collect(collector: FlowCollector<List<FilterChipViewModel>?>) {
    // Every collect call starts a new upstream collection.
    upstream.collect(ShopViewModelAvailableFilterChipsCollector(collector, model))
  }
}
