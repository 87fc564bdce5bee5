/*
 * Bundles menu items with the filter groups and sort options offered for them, plus a count
 * defaulting to zero.
 */
package melvetix.android.core.model.menu

import melvetix.mobile.models.menu.MenuFilterGroup
import melvetix.mobile.models.menu.MenuItem
import melvetix.mobile.models.menu.MenuSort

data class Menu(
  val menuItems: List<MenuItem> = listOf(),
  val filters: List<MenuFilterGroup> = listOf(),
  val sorters: List<MenuSort> = listOf(),
  val totalCount: Int = 0
)
