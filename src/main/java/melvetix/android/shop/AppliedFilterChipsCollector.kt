/*
 * Maps each ShopState to chip view models for its applied filters and passes them downstream.
 * Filters with blank labels are skipped, and each chip gets the view model's resource provider.
 */
package melvetix.android.shop

import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.core.model.toFilterOption
import melvetix.android.filter.FilterOptionChipViewModel
import melvetix.mobile.models.menu.MenuFilterOption

class AppliedFilterChipsCollector(
    private val collector: FlowCollector<Collection<FilterOptionChipViewModel>>,
    private val viewModel: ShopViewModel
) : FlowCollector<ShopState> {
    override suspend fun emit(value: ShopState) {
        // An empty collection is still emitted when no filter qualifies, so downstream sees the
        // chips cleared.
        collector.emit(value.appliedFilters.filter { it.label.isNotBlank() }
            .map { FilterOptionChipViewModel(it.toFilterOption(), viewModel.resourceProvider) })
    }
}
