/*
 * Forwards a filtered copy of each state's appliedFilters to the wrapped collector.
 */
package melvetix.android.shop.unifiedShop

import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.shop.unifiedShop.state.UnifiedShopState
import melvetix.mobile.models.FilterOption

/** @suppress */
public class UnifiedShopViewModelTitledAppliedFiltersCollector(
  private val downstream: FlowCollector<List<FilterOption>>,
) : FlowCollector<UnifiedShopState> {
  public override suspend fun emit(value: UnifiedShopState) {
    // Titles that are empty or only whitespace are dropped, and the rest keep their order; if
    // every title is blank, an empty list is emitted.
    downstream.emit(
        value.appliedFilters.filter{ it.title.isNotBlank() }
    )
  }
}
