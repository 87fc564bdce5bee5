/*
 * Turns a serialized filter group into the app's FilterGroup, or into null when its type string
 * does not parse. Toggle groups become one built-in option whose value is "true". Other groups map
 * each option, keyed by the group's name. Missing strings become empty and missing numbers zero.
 */
package melvetix.mobile.networking.models.filtering

import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.FilterGroupDisplayMode
import melvetix.mobile.models.FilterGroupType
import melvetix.mobile.models.FilterOption

fun FilterGroupDTO.toFilterGroup(): FilterGroup? {
    // A missing type is parsed as an empty string; a null parse result drops the whole group.
    val parsedType = FilterGroupType.parse(this.type ?: "")
        ?: return null

    if (parsedType == FilterGroupType.TOGGLE) {
        return convertToggleGroup(this)
    }

    val currentFilterName = this.name.orEmpty()

    return FilterGroup(
        name = currentFilterName,
        label = this.label.orEmpty(),
        sublabel = this.sublabel.orEmpty(),
        options = this.values.orEmpty().map {
            convertOption(currentFilterName, it)
        },
        sortOrder = this.sortOrder ?: 0,
        type = parsedType
    )
}

/**
 * Active state comes from count: count 3 makes both the option and the group active, while a null
 * count is read as 0, so neither is.
 */
private fun convertToggleGroup(dto: FilterGroupDTO): FilterGroup {
    val currentFilterName = dto.name.orEmpty()

    return FilterGroup(
        name = currentFilterName,
        label = dto.label.orEmpty(),
        sublabel = dto.sublabel.orEmpty(),
        options = listOf(
            FilterOption(
                filterKey = currentFilterName,
                label = dto.label.orEmpty(),
                value = "true",
                isActive = (dto.count ?: 0) > 0
            )
        ),
        type = FilterGroupType.TOGGLE,
        sortOrder = dto.sortOrder ?: 0,
        isActiveDefault = (dto.count ?: 0) > 0,
        defaultCount = dto.count,
        displayMode = FilterGroupDisplayMode.FLATTENED
    )
}

private fun convertOption(filterKey: String, dto: FilterOptionDTO): FilterOption {
    return FilterOption(
        filterKey = filterKey,
        label = dto.label.orEmpty(),
        value = dto.value.orEmpty(),
        isActive = (dto.count ?: 0) > 0,
        sortOrder = dto.sortOrder ?: 0,
        badge = dto.badge.orEmpty(),
        count = dto.count ?: 0
    )
}
