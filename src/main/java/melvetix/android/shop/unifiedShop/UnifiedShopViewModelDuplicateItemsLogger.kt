/*
 * Suspend function object that finds product ids occurring more than once in the given list and,
 * for each such id, writes one error to the "Shop" logger with the view model's current paging,
 * location, filter and sort state.
 */
package melvetix.android.shop.unifiedShop

import kotlinx.coroutines.CoroutineScope

import melvetix.android.shop.unifiedShop.state.UnifiedShopState
import melvetix.mobile.logging.Logger
import melvetix.mobile.models.product.UnifiedProduct

// Logs every item id that occurs more than once, together with the current paging and filter state
internal class UnifiedShopViewModelDuplicateItemsLogger(
    private val items: List<UnifiedProduct>,
    private val viewModel: UnifiedShopViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // groupBy keeps first-seen order, so ids [1, 2, 1, 3, 3] log id 1 and then id 3; an empty
        // or duplicate-free list logs nothing.
        items.groupBy { it.id }
            .filter { it.value.size > 1 }
            .forEach { (id, duplicates) ->
                val state: UnifiedShopState = this.viewModel.store.state
                val take = state.pagingContext.take
                val skip = state.pagingContext.skip
                // A null location prints as "null" through the safe call.
                val stateDescription = "take:" + take + ", skip:" + skip + ", location:" + state.location?.name +
                    ", filters:" + state.appliedFilters + ", sort:" + state.appliedSorts
                Logger.withContext("Shop")
                    .error("Found duplicate shop item: " + duplicates.first().name + " (" + id + ")! State = " + stateDescription)
            }
    }
}
