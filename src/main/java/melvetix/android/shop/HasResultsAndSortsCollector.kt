/*
 * Emits, for each ShopState, whether it has results and at least one available sort.
 */
package melvetix.android.shop

import kotlinx.coroutines.flow.FlowCollector

class HasResultsAndSortsCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<ShopState> {
    override suspend fun emit(value: ShopState) {
        // For example, a count of 3 with no sorts gives false.
        val has_res_and_sorts = value.menuItemResultsCount > 0 && value.availableSorts.isNotEmpty()
        collector.emit(has_res_and_sorts)
    }
}
