/*
 * Holds the quick menu filter options, filter groups and sort choices, each list empty by default.
 */
package melvetix.android.core.model.menu

import melvetix.mobile.models.menu.MenuFilterGroup
import melvetix.mobile.models.menu.MenuFilterOption
import melvetix.mobile.models.menu.MenuSort

data class MenuQuickFilters(
    val filters: List<MenuFilterOption> = listOf(),
    val groups: List<MenuFilterGroup> = listOf(),
    val sorters: List<MenuSort> = listOf()
)
