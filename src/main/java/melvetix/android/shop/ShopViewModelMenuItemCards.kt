package melvetix.android.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import melvetix.android.menu.ui.menuItemCard.MenuItemCardViewModel

/**
 * Builds menu item cards from shop states; the view model is handed to the collector so it can
 * supply the resource and locale providers.
 */
public class ShopViewModelMenuItemCards(
  private val upstream: Flow<ShopState>,
  private val viewModel: ShopViewModel
) : Flow<List<MenuItemCardViewModel>> {

  override suspend fun collect(collector: FlowCollector<List<MenuItemCardViewModel>>) {
    this.upstream.collect(ShopViewModelMenuItemCardsCollector<ShopState>(collector, viewModel))
  }
}
