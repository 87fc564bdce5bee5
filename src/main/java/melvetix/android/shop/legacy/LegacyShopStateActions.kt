/*
 * Builds state updates for LegacyShopState: each setter captures its argument and returns a lambda
 * that, run with a state as receiver, returns that state's copy with only the one named field
 * replaced. Nothing changes in place, so a returned lambda can be applied to any state, and
 * several can be chained to change more fields. No setter checks its value, so an empty list, set
 * or query, or a zero count, is stored as given.
 */
package melvetix.android.shop.legacy

import melvetix.android.core.model.location.Location
import melvetix.android.state.LoadState
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.models.menu.MenuFilterGroup
import melvetix.mobile.models.menu.MenuFilterOption
import melvetix.mobile.models.menu.MenuItem
import melvetix.mobile.models.menu.MenuSort
import melvetix.mobile.models.ordering.OrderMethod

object LegacyShopStateActions {
  /**
   * The list is captured when setMenuItems is called, not when the returned lambda runs.
   */
  fun setMenuItems(menuItems: List<MenuItem>): LegacyShopState.() -> LegacyShopState = {
    copy(menuItems = menuItems)
  }

  fun setAvailableFilters(availableFilters: List<MenuFilterGroup>): LegacyShopState.() -> LegacyShopState = {
    copy(availableFilters = availableFilters)
  }

  fun setAvailableSorts(availableSorts: List<MenuSort>): LegacyShopState.() -> LegacyShopState = {
    copy(availableSorts = availableSorts)
  }

  fun setAppliedFilters(appliedFilters: Set<MenuFilterOption>): LegacyShopState.() -> LegacyShopState = {
    copy(appliedFilters = appliedFilters)
  }

  fun setAppliedSorts(appliedSorts: Set<MenuSort>): LegacyShopState.() -> LegacyShopState = {
    copy(appliedSorts = appliedSorts)
  }

  fun setSearchQuery(searchQuery: String): LegacyShopState.() -> LegacyShopState = {
    copy(searchQuery = searchQuery)
  }

  fun setFulfillmentMethod(fulfillmentMethod: OrderMethod): LegacyShopState.() -> LegacyShopState = {
    copy(fulfillmentMethod = fulfillmentMethod)
  }

  fun setMenuItemResultsCount(menuItemResultsCount: Int): LegacyShopState.() -> LegacyShopState = {
    copy(menuItemResultsCount = menuItemResultsCount)
  }

  fun setLoadState(loadState: LoadState): LegacyShopState.() -> LegacyShopState = {
    copy(loadState = loadState)
  }

  fun setPagingContext(pagingContext: SapphirePagingContext): LegacyShopState.() -> LegacyShopState = {
    copy(pagingContext = pagingContext)
  }

  /**
   * Null is accepted and stored as is, which clears any earlier location in the copy.
   */
  fun setLocation(location: Location?): LegacyShopState.() -> LegacyShopState = {
    copy(location = location)
  }
}
