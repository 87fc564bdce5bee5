/*
 * Converts server filter group DTOs into menu filter groups, dropping groups whose name is in
 * ignoreFilters and groups whose type string does not parse. A toggle group collapses into one
 * option valued "true" that reuses the group's label and name, and it carries the group's count.
 * Other types map each value DTO to an option keyed by the group name. Missing strings become
 * empty, and missing sort orders and option counts become zero.
 */
package melvetix.android.core.network.common

import melvetix.android.core.network.model.menu.MenuFilterGroupDTO
import melvetix.android.core.network.model.menu.MenuFilterOptionDTO
import melvetix.mobile.models.menu.MenuFilterGroup
import melvetix.mobile.models.menu.MenuFilterOption
import melvetix.mobile.models.menu.MenuFilterType

internal object NewMenuFilterConverter : MenuFilterConverter {

    override fun convert(filters: List<MenuFilterGroupDTO>): List<MenuFilterGroup> {
        return filters.filterNot { it.name in ignoreFilters }
            .mapNotNull { convertGroup(it) }
    }

    private fun convertGroup(group: MenuFilterGroupDTO): MenuFilterGroup? {
        // A missing or unparseable type returns null, which mapNotNull in convert then drops.
        val type = MenuFilterType.parse(group.type.orEmpty()) ?: return null
        if (type == MenuFilterType.TOGGLE) return convertToggleGroup(group)

        val key = group.name.orEmpty()
        val name = group.label.orEmpty()
        val sublabel = group.sublabel.orEmpty()
        val values = group.values.orEmpty()
        // Each option is given the group's key alongside its own value.
        val options = values.map { convertOption(key, it) }
        val sortOrder = group.sortOrder ?: 0
        return MenuFilterGroup(
            options = options,
            title = name,
            key = key,
            sortOrder = sortOrder,
            sublabel = sublabel,
            type = type
        )
    }

    private fun convertToggleGroup(group: MenuFilterGroupDTO): MenuFilterGroup {
        val key = group.name.orEmpty()
        val name = group.label.orEmpty()
        val sublabel = group.sublabel.orEmpty()
        val options = listOf(
            MenuFilterOption(
                name = name,
                value = "true",
                key = key
            )
        )
        return MenuFilterGroup(
            options = options,
            title = name,
            key = key,
            sortOrder = group.sortOrder ?: 0,
            sublabel = sublabel,
            type = MenuFilterType.TOGGLE,
            totalCount = group.count
        )
    }

    private fun convertOption(
        groupKey: String,
        option: MenuFilterOptionDTO
    ): MenuFilterOption = MenuFilterOption(
        name = option.label.orEmpty(),
        value = option.value.orEmpty(),
        key = groupKey,
        count = option.count ?: 0,
        label = option.badge.orEmpty(),
        sortOrder = option.sortOrder ?: 0
    )
}
