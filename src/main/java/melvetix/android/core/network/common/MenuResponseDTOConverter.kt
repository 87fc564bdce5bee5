/*
 * Maps the two menu response shapes into one Menu model: items become menu items, filter metadata
 * passes through a filter converter, and sorts are built after the fixed recommended sorts. The
 * first shape takes its filter converter as an argument and lists sorts as plain keys. The second
 * always uses NewMenuFilterConverter and receives grouped sort DTOs. Missing data or metadata
 * yields empty lists and a total count of zero.
 */
package melvetix.android.core.network.common

import melvetix.android.core.ext.plus
import melvetix.android.core.network.model.menu.MenuResponseDTO
import melvetix.android.core.network.model.menu.MenuResponseV2DTO
import melvetix.android.core.network.model.menu.MenuSortGroupDTO
import melvetix.android.core.network.model.menu.toMenuItem
import melvetix.android.core.network.model.menu.toMenuSort
import melvetix.mobile.models.menu.Menu
import melvetix.mobile.models.menu.MenuSort
import melvetix.mobile.models.menu.MenuSorts

internal object MenuResponseDTOConverter {

    fun convert(input: MenuResponseDTO, filterConverter: MenuFilterConverter): Menu {
        val filterGroups = filterConverter.convert(input.metadata?.availableFilters ?: listOf())
        return Menu(
            data = input.data?.map { it.toMenuItem() } ?: emptyList(),
            filterGroup = filterGroups,
            sorts = createMenuSortGroup(input.metadata?.availableSorts ?: emptyList()),
            totalCount = input.metadata?.totalCount ?: 0
        )
    }

    fun convert(input: MenuResponseV2DTO): Menu = Menu(
        data = input.data.orEmpty().map { it.toMenuItem() },
        filterGroup = NewMenuFilterConverter.convert(input.metadata?.availableFilters ?: listOf()),
        sorts = createMenuSortGroupV2(input.metadata?.availableSorts ?: listOf()),
        totalCount = input.metadata?.totalCount ?: 0
    )

    private fun createMenuSortGroup(availableSorts: List<String>): List<MenuSort> {
        val options = MenuSortFactory.buildOptions(availableSorts)
        // Combines the recommended sorts with the options MenuSortFactory built from the
        // whitelisted keys.
        return MenuSorts.recommended + options
    }

    private fun createMenuSortGroupV2(availableSorts: List<MenuSortGroupDTO>): List<MenuSort> {
        val recommended = MenuSorts.recommended
        // Groups are ordered by sortOrder before flattening, values that toMenuSort cannot map are
        // dropped, and a missing group name becomes an empty key.
        val orderedOptions = availableSorts.sortedBy { it.sortOrder }.flatMap {
            val values = it.values.orEmpty()
            values.mapNotNull { dto -> dto.toMenuSort(key = it.name.orEmpty()) }
        }
        return recommended + orderedOptions
    }
}
