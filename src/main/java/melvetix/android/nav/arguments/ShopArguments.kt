/*
 * Holds navigation arguments; both default, so a no-argument instance has a null order method and
 * no filters.
 */
package melvetix.android.nav.arguments

import melvetix.mobile.models.menu.MenuFilterOption
import melvetix.mobile.models.ordering.OrderMethod

data class ShopArguments(
    val orderMethod: OrderMethod? = null,
    val initialFilters: Set<MenuFilterOption> = emptySet()
)
