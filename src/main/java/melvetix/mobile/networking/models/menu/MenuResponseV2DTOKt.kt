/*
 * Converts a version-two menu response into the domain Menu, replacing missing items, filters,
 * sorts and count with empty lists or zero, dropping some filter groups, and putting the
 * recommended sort first.
 */
package melvetix.mobile.networking.models.menu

import melvetix.mobile.models.menu.Menu
import melvetix.mobile.models.menu.MenuFilterGroup
import melvetix.mobile.models.menu.MenuSort
import melvetix.mobile.models.menu.MenuSorts

fun MenuResponseV2DTO.toMenu(): Menu {
    val filterGroups = createMenuFilterGroups(metadata?.availableFilters ?: emptyList())
    val sortGroups = createMenuSortGroupV2(metadata?.availableSorts ?: emptyList())
    val items = data?.map { it.toMenuItem() } ?: emptyList()
    return Menu(
        items = items,
        filterGroups = filterGroups,
        sortGroups = sortGroups,
        totalResults = metadata?.totalCount ?: 0
    )
}

private fun createMenuFilterGroups(filterGroups: List<MenuFilterGroupDTO>): List<MenuFilterGroup> {
    // Filter groups left out of the menu
    val metadataToIgnore = listOf("distance_ranges", "dispensary_name")
    // Ignored names are removed before conversion, and any group whose conversion returns null is
    // dropped as well.
    return filterGroups
        .filterNot { it.name in metadataToIgnore }
        .mapNotNull { it.toMenuFilterGroup() }
}

private fun createMenuSortGroupV2(availableSorts: List<MenuSortGroupDTO>): MutableList<MenuSort> {
    val buildMenuSortsV2 = MenuSortFactory.buildOptionsV2(availableSorts)
    val sortOptions = buildMenuSortsV2.toMutableList()
    val recommendedSortOption = MenuSorts.recommended
    // Inserting at index zero puts the recommended sort ahead of every option the factory built,
    // so with no available sorts the list holds only it.
    sortOptions.add(0, recommendedSortOption)
    return sortOptions
}
