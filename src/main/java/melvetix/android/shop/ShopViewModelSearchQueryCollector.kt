/*
 * Emits the search query of each shop state and passes repeated queries through without filtering.
 */
package melvetix.android.shop

import kotlinx.coroutines.flow.FlowCollector

class ShopViewModelSearchQueryCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<ShopState> {
  public override suspend fun emit(value: ShopState) {
    collector.emit(value = value.searchQuery)
  }
}
