/*
 * Turns the menu item store's state into display models for the selected variant's offers, and
 * handles a tap on an offer by logging it and opening the dispensary menu.
 */
package melvetix.android.dispensary.menu.itemdetail.offers

import io.reactivex.Observable
import melvetix.android.core.model.menu.MenuArguments
import melvetix.android.core.ui.displaymodels.MenuDealDisplayModel
import melvetix.android.dispensary.menu.itemdetail.ProductDetailLogger
import melvetix.android.dispensary.menu.itemdetail.store.MenuItemStore
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.mobile.models.menu.MenuDeal

class OffersBottomSheetDialogViewModel(
    private val menuItemStore: MenuItemStore,
    private val navigator: Navigator,
    private val logger: ProductDetailLogger,
) {

  /**
   * This emits only when selectedVariant changes, so other state updates don't rebuild the list; a
   * null variant or null offers gives an empty list.
   */
  val offers: Observable<List<MenuDealDisplayModel>> = menuItemStore.observeState()
      .distinctUntilChanged { it.selectedVariant }
      .map { state ->
        state.selectedVariant?.offers.orEmpty()
            .map { MenuDealDisplayModel(it) }
      }

  /**
   * The slug comes from the store's current state at tap time, not from the observed stream.
   */
  fun selectOffer(offer: MenuDeal) {
    logger.logOfferTap(offer)

    // The menu opens filtered to the offer's deal title.
    navigator.navigateTo(NavigationRequest.Dispensary(
      slug = menuItemStore.state.data.dispensary.slug,
      initialMenuArguments = MenuArguments(
        slug = menuItemStore.state.data.dispensary.slug,
        filters = MenuArguments.MenuFilters(
          dealTitle = offer.title,
        )
      )
    ))
  }
}
