/*
 * Converts menu responses in two response formats into the domain Menu. Both paths share the
 * filter-group conversion, which drops groups with excluded names and groups that fail to convert.
 * Each path builds its sort options through the sort factory and then puts the recommended sort
 * first. Missing data or metadata gives empty lists and a count of zero instead of an error.
 */
@file:JvmName("MenuResponseDTOKt")

package melvetix.mobile.networking.models.menu

import melvetix.mobile.models.menu.Menu
import melvetix.mobile.models.menu.MenuFilterGroup
import melvetix.mobile.models.menu.MenuSorts

fun MenuResponseDTO.toMenu(): Menu {
	val menuFilterGroups = this.metadata?.availableFilters.orEmpty().createMenuFilterGroups()
	val menuSorts = this.metadata?.availableSorts.orEmpty().createMenuSortGroup()
	val menuItem = this.data?.map { it.toMenuItem() }.orEmpty()
	// A missing count reports zero, not the size of the item list.
	val totalCount = this.metadata?.totalCount ?: 0

	return Menu(menuItem, menuFilterGroups, menuSorts, totalCount)
}

private fun List<String>.createMenuSortGroup() =
	melvetix.android.core.network.common.MenuSortFactory.buildOptions(this)
		.toMutableList()
		.apply {
			// Index 0 puts recommended ahead of every built option, even when the server sends no
			// sorts.
			add(0, MenuSorts.recommended)
		}

private fun List<MenuFilterGroupDTO>.createMenuFilterGroups(): List<MenuFilterGroup> {
	val exclude = listOf("distance_ranges", "dispensary_name")

	return this
		.filterNot { exclude.contains(it.name) }
		.mapNotNull { it.toMenuFilterGroup() }
}

fun MenuResponseV2DTO.toMenuV2(): Menu {
    val menuFilterGroups = this.metadata?.availableFilters.orEmpty().createMenuFilterGroups()
    val menuSorts = this.metadata?.availableSorts.orEmpty()
        .createMenuSortGroupV2()
    val menuItem = this.data?.map { it.toMenuItem() }.orEmpty()
    val totalCount = this.metadata?.totalCount ?: 0

    return Menu(menuItem, menuFilterGroups, menuSorts, totalCount)
}

private fun List<MenuSortGroupDTO>.createMenuSortGroupV2() =
    MenuSortFactory.buildOptionsV2(this)
        .toMutableList()
        .apply {
            add(0, MenuSorts.recommended)
        }
