/*
 * Holds the shop's menu items, available and applied filters and sorts, search text, fulfillment
 * method, result count, load and paging status, and location as one immutable value. Every field
 * has a default, so ShopState() is a complete starting state with pickup as the method.
 */
package melvetix.android.shop

import melvetix.android.core.model.location.Location
import melvetix.android.state.LoadState
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.models.menu.MenuFilterGroup
import melvetix.mobile.models.menu.MenuFilterOption
import melvetix.mobile.models.menu.MenuItem
import melvetix.mobile.models.menu.MenuSort
import melvetix.mobile.models.menu.MenuSorts
import melvetix.mobile.models.ordering.OrderMethod

data class ShopState(
  val menuItems: List<MenuItem> = listOf(),
  val availableFilters: List<MenuFilterGroup> = listOf(),
  val availableSorts: List<MenuSort> = listOf(),
  val appliedFilters: Set<MenuFilterOption> = setOf(),
  val appliedSorts: Set<MenuSort> = setOf(MenuSorts.recommended),
  val searchQuery: String = "",
  val fulfillmentMethod: OrderMethod = OrderMethod.PICKUP,
  val menuItemResultsCount: Int = 0,
  val loadState: LoadState = LoadState.Init,
  val pagingContext: SapphirePagingContext = SapphirePagingContext(),
  val location: Location? = null,
)
