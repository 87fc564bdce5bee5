/*
 * Maps sort group DTOs to MenuSort values, skipping options whose value fails to parse.
 */
@file:JvmName("MenuSortGroupDTOKt")

package melvetix.mobile.networking.models.menu

import melvetix.mobile.models.menu.MenuSort
import melvetix.mobile.models.menu.MenuSortOrder

fun MenuSortOptionDTO.toMenuSort(sortKey: String): MenuSort? {

    // A null value becomes an empty string, and a null parse result drops this option.
    val order = MenuSortOrder.parse(value.orEmpty()) ?: return null

    return MenuSort(
        label = label ?: "",
        key = sortKey,
        value = order
    )
}

/**
 * sortedBy puts groups with a null sortOrder first, and a missing name yields an empty key.
 */
internal fun List<MenuSortGroupDTO>.toMenuSorts(): List<MenuSort> =
    this
        .sortedBy { it.sortOrder }
        .flatMap { dto ->
            dto.values.orEmpty().mapNotNull { option ->
                option.toMenuSort(dto.name.orEmpty())
            }
        }
