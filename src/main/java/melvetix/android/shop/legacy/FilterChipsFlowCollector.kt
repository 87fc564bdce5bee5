/*
 * Rebuilds the full filter chip list from each received LegacyShopState, using the view model's
 * resource provider, and emits one list per state.
 */
package melvetix.android.shop.legacy

import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.core.model.toFilterGroup
import melvetix.android.filter.FilterChipViewModel
import melvetix.android.filter.makeFilterChipViewModels

public class FilterChipsFlowCollector<T>(
  private val collector: FlowCollector<List<FilterChipViewModel>>,
  private val viewModel: LegacyShopViewModel,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Any value that is not a LegacyShopState makes this cast throw.
    val state = value as LegacyShopState
    collector.emit(state.availableFilters.map { it.toFilterGroup() }.makeFilterChipViewModels(
      resourceProvider = viewModel.resourceProvider,
    ))
  }
}
