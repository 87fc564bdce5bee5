/*
 * Converts each shop state into one card per menu item, pairing every item with dispensary details
 * measured against the state's position and fulfillment method.
 */
package melvetix.android.shop

import kotlinx.coroutines.flow.FlowCollector

import melvetix.android.core.ui.displaymodels.DispensaryDisplayModel
import melvetix.android.menu.MenuItemViewModel
import melvetix.android.menu.ui.menuItemCard.DispensaryInfoAccessoryViewModel
import melvetix.android.menu.ui.menuItemCard.MenuItemCardViewModel

public class ShopViewModelMenuItemCardsCollector<T>(
  private val collector: FlowCollector<List<MenuItemCardViewModel>>,
  private val viewModel: ShopViewModel
) : FlowCollector<ShopState> {

  public override suspend fun emit(it: ShopState) {
    // Both a missing location and a location without latLng count as unknown position.
    val latLng = it.location?.latLng
    // Without a known position no cards are emitted.
    val cards = if (latLng != null) {
      // Every card shares the same latLng, fulfillment method and providers from this one state.
      it.menuItems.map { item ->
        MenuItemCardViewModel(
            MenuItemViewModel(item),
            DispensaryInfoAccessoryViewModel(
                DispensaryDisplayModel(item.dispensary,
                    latLng,
                    viewModel.resourceProvider,
                    viewModel.localeProvider
                    ),
                it.fulfillmentMethod
                ))
        }
    } else {
      null
    }
    // A known position with no menu items still emits an empty list, while an unknown position
    // emits nothing, leaving downstream with its previous list.
    if (cards != null) {
      collector.emit(cards)
    }
  }
}
