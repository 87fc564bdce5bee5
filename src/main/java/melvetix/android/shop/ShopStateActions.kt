/*
 * Builds state transformers for ShopState. Each function captures one new value and returns a
 * function that takes a current state and returns a copy with only that field replaced, leaving
 * the input unchanged. Because every result has the same (ShopState) -> ShopState shape, several
 * can be applied in sequence, each to the previous one's output.
 */
package melvetix.android.shop

import melvetix.android.core.model.location.Location
import melvetix.android.state.LoadState
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.models.menu.MenuFilterGroup
import melvetix.mobile.models.menu.MenuFilterOption
import melvetix.mobile.models.menu.MenuItem
import melvetix.mobile.models.menu.MenuSort
import melvetix.mobile.models.ordering.OrderMethod

object ShopStateActions {
  /**
   * The returned lambda does nothing until it is invoked on a state; building it reads no state.
   */
  fun setMenuItems(menuItems: List<MenuItem>): (ShopState) -> ShopState = {
    it.copy(menuItems = menuItems)
  }

  fun setAvailableFilters(availableFilters: List<MenuFilterGroup>): (ShopState) -> ShopState = {
    it.copy(availableFilters = availableFilters)
  }

  fun setAvailableSorts(availableSorts: List<MenuSort>): (ShopState) -> ShopState = {
    it.copy(availableSorts = availableSorts)
  }

  fun setAppliedFilters(appliedFilters: Set<MenuFilterOption>): (ShopState) -> ShopState = {
    it.copy(appliedFilters = appliedFilters)
  }

  fun setAppliedSorts(appliedSorts: Set<MenuSort>): (ShopState) -> ShopState = {
    it.copy(appliedSorts = appliedSorts)
  }

  /**
   * For example, setSearchQuery("tea") applied to a state whose query is "soup" yields a copy
   * whose query is "tea", with every other field equal to the input's.
   */
  fun setSearchQuery(searchQuery: String): (ShopState) -> ShopState = {
    it.copy(searchQuery = searchQuery)
  }

  fun setFulfillmentMethod(fulfillmentMethod: OrderMethod): (ShopState) -> ShopState = {
    it.copy(fulfillmentMethod = fulfillmentMethod)
  }

  fun setMenuItemResultsCount(menuItemResultsCount: Int): (ShopState) -> ShopState = {
    it.copy(menuItemResultsCount = menuItemResultsCount)
  }

  fun setLoadState(loadState: LoadState): (ShopState) -> ShopState = {
    it.copy(loadState = loadState)
  }

  fun setPagingContext(pagingContext: SapphirePagingContext): (ShopState) -> ShopState = {
    it.copy(pagingContext = pagingContext)
  }

  /**
   * Passing null clears the location, which matches the field's default.
   */
  fun setLocation(location: Location?): (ShopState) -> ShopState = {
    it.copy(location = location)
  }
}
