/*
 * Exposes ShopState updates as chip collections. collect wraps the given collector in
 * AppliedFilterChipsCollector and collects upstream with it, so the work runs only while
 * collecting.
 */
package melvetix.android.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.filter.FilterOptionChipViewModel

class AppliedFilterChipsFlow(
    private val upstream: Flow<ShopState>,
    private val viewModel: ShopViewModel
) : Flow<Collection<FilterOptionChipViewModel>> {
    override suspend fun collect(collector: FlowCollector<Collection<FilterOptionChipViewModel>>) {
        upstream.collect(AppliedFilterChipsCollector(collector, viewModel))
    }
}
