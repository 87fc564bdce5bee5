/*
 * For each state the source emits, builds a new list of filter chips from that state's applied
 * filters, so the whole chip list is rebuilt on every state.
 */
package melvetix.android.shop.legacy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.core.model.toFilterOption
import melvetix.android.filter.FilterOptionChipViewModel

// Maps the applied filters with a non-blank label to chip view models.
class LegacyShopViewModelSpecialAppliedFilterChips(
    private val source: Flow<LegacyShopState>,
    private val model: LegacyShopViewModel
    ): Flow<Collection<FilterOptionChipViewModel>> {
    override suspend fun collect(collector: FlowCollector<Collection<FilterOptionChipViewModel>>) {
        source.collect {
            // Labels that are empty or only whitespace are dropped before mapping. If none remain,
            // an empty list is still emitted rather than the state being skipped, and every chip
            // gets the view model's resource provider.
            collector.emit(it.appliedFilters.filter { filter -> filter.label.isNotBlank() }
                .map { option -> FilterOptionChipViewModel(option.toFilterOption(), model.resourceProvider) })
     }
    }
}
