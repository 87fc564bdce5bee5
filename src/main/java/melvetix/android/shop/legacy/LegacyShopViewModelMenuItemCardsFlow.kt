/*
 * Collecting this flow collects the typed source through the menu item cards collector, passing
 * along the view model for its providers.
 */
package melvetix.android.shop.legacy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LegacyShopViewModelMenuItemCardsFlow<T>(private val source: Flow<T>, private val viewModel: LegacyShopViewModel) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    source.collect(LegacyShopViewModelMenuItemCardsCollector<T>(collector, viewModel))
  }
}
