/*
 * Maps each incoming shop state to a list of filter chip view models and emits that list
 * downstream, once per state.
 */
package melvetix.android.shop

import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.core.model.toFilterGroup
import melvetix.android.filter.FilterChipViewModel

class ShopViewModelAvailableFilterChipsCollector(
    private val collector: FlowCollector<List<FilterChipViewModel>?>,
    private val model: ShopViewModel,
) : FlowCollector<ShopState> {
  public override suspend fun emit(value: ShopState) {
    // Chips keep the order of availableFilters, and an empty filter list yields an empty list, not
    // null.
    val result = value.availableFilters.map{
      FilterChipViewModel.newInstance(
          it.toFilterGroup(),
          model.resourceProvider
      )
    }
    collector.emit(result)
  }
}
