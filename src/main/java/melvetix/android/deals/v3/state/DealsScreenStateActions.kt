/*
 * Returns state reducers as lambdas, each replacing exactly one DealsScreenState field through
 * copy, alongside the action classes nested in DealsScreenState. Unlike SetAvailableFiltersAction,
 * setAvailableFilters stores the filters as given, without prepending the three fixed category
 * names, and setPromos has no class counterpart.
 */
package melvetix.android.deals.v3.state

import melvetix.android.core.model.location.Location
import melvetix.mobile.models.dispensary.DispensaryPromotion
import melvetix.mobile.models.menu.DealFilters
import melvetix.mobile.models.menu.MenuDeal

object DealsScreenStateActions {
  fun setMenuDeals(menuDeals: List<MenuDeal>): (DealsScreenState) -> DealsScreenState {
    return { state -> state.copy(menuDeals = menuDeals) }
  }

  fun setPromos(promos: List<DispensaryPromotion>): (DealsScreenState) -> DealsScreenState {
    return { state -> state.copy(promos = promos) }
  }

  fun setAvailableFilters(availableFilters: DealFilters): (DealsScreenState) -> DealsScreenState {
    return { state -> state.copy(availableFilters = availableFilters) }
  }

  fun setSelectedCategoryFilter(selectedCategoryFilter: String): (DealsScreenState) -> DealsScreenState {
    return { state -> state.copy(selectedCategoryFilter = selectedCategoryFilter) }
  }

  fun setSearchLocation(searchLocation: Location): (DealsScreenState) -> DealsScreenState {
    return { state -> state.copy(searchLocation = searchLocation) }
  }

  fun setIsGuestUser(isGuestUser: Boolean): (DealsScreenState) -> DealsScreenState {
    return { state -> state.copy(isGuestUser = isGuestUser) }
  }
}
