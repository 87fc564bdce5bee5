/*
 * Converts filter-group DTOs into domain filter groups. toMenuFilterGroup parses the type and
 * drops groups whose type is unrecognized. Toggle groups go to convertToggleGroup, and every other
 * group maps each of its options through convertOption. Every option carries its group's name as
 * groupKey, and missing fields become empty strings or zero.
 */
package melvetix.mobile.networking.models.menu

import melvetix.mobile.models.menu.MenuFilterGroup
import melvetix.mobile.models.menu.MenuFilterOption
import melvetix.mobile.models.menu.MenuFilterType

/**
 * Maps [MenuFilterGroupDTO] to the domain [MenuFilterGroup].
 * Returns null when the filter-group type isn't recognized.
 */
fun MenuFilterGroupDTO.toMenuFilterGroup(): MenuFilterGroup? {
    // A null type is passed to parse as an empty string, and any type that parse rejects makes the
    // whole group null.
    val parsedType = MenuFilterType.parse(type ?: "") ?: return null

    if (parsedType == MenuFilterType.TOGGLE) {
        // Toggle groups get a single synthesized "true" option
        return this.convertToggleGroup()
    }

    // The same name serves as the group key and as each option's groupKey.
    val groupName = name.orEmpty()
    return MenuFilterGroup(
        key = groupName,
        label = label.orEmpty(),
        sublabel = sublabel.orEmpty(),
        type = parsedType,
        options = (values ?: emptyList()).map { convertOption(groupName, it) },
        sortOrder = sortOrder ?: 0,
    )
}

/**
 * The single option reuses the group label with the fixed value "true", and the group's count is
 * passed through, which may be null.
 */
fun MenuFilterGroupDTO.convertToggleGroup(): MenuFilterGroup {
    val groupName = name.orEmpty()
    return MenuFilterGroup(
        key = groupName,
        label = label.orEmpty(),
        sublabel = sublabel.orEmpty(),
        type = MenuFilterType.TOGGLE,
        options = listOf(
            MenuFilterOption(
                groupKey = groupName,
                label = label.orEmpty(),
                value = "true",
            ),
        ),
        sortOrder = sortOrder ?: 0,
        count = count,
    )
}

/**
 * A missing label, value or badge becomes an empty string, and a missing count or sortOrder
 * becomes 0.
 */
fun convertOption(groupName: String, dto: MenuFilterOptionDTO): MenuFilterOption =
    MenuFilterOption(
        groupKey = groupName,
        label = dto.label.orEmpty(),
        value = dto.value.orEmpty(),
        badge = dto.badge.orEmpty(),
        count = dto.count ?: 0,
        sortOrder = dto.sortOrder ?: 0,
    )
