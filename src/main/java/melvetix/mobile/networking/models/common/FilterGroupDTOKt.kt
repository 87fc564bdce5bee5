@file:JvmName("FilterGroupDTOKt")

package melvetix.mobile.networking.models.common

import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.FilterGroupDisplayMode
import melvetix.mobile.models.FilterGroupType
import melvetix.mobile.models.FilterOption

/**
 * Maps [FilterGroupDTO] to [FilterGroup] domain model.
 * Toggle groups are converted by [convertToggleGroup].
 *
 * @return FilterGroup domain model or null if the group type cannot be parsed
 */
internal fun FilterGroupDTO.toFilterGroup(): FilterGroup? {
    // A missing type is passed to parse as an empty string; any type parse rejects makes this
    // return null instead of a group.
    val groupType = FilterGroupType.parse(this.type.orEmpty()) ?: return null

    // Handle TOGGLE groups specially
    if (groupType == FilterGroupType.TOGGLE) {
        // Toggle groups never read `values`; their only option and availability come from the
        // group's count.
        return convertToggleGroup(this)
    }

    val groupName = this.name.orEmpty()
    val groupLabel = this.label.orEmpty()
    val groupSublabel = this.sublabel.orEmpty()

    return FilterGroup(
        id = groupName,
        title = groupLabel,
        subtitle = groupSublabel,
        options = this.values?.map { option -> convertOption(groupName, option) }.orEmpty(),
        orderIndex = this.sortOrder ?: 0,
        type = groupType,
    )
}

/**
 * Handles conversion of toggle groups by creating a single "true" option
 * whose availability follows the group's count.
 */
fun convertToggleGroup(dto: FilterGroupDTO): FilterGroup {
    val groupName = dto.name.orEmpty()
    val groupLabel = dto.label.orEmpty()
    val groupSublabel = dto.sublabel.orEmpty()
    // A missing count counts as 0, so the toggle reports not existing, while the raw nullable
    // count is still kept on the group.
    val count = dto.count ?: 0

    val singleOption = FilterOption(
        groupId = groupName,
        title = dto.label.orEmpty(),
        value = "true",
        isEnabled = count > 0,
    )

    return FilterGroup(
        id = groupName,
        title = groupLabel,
        subtitle = groupSublabel,
        options = listOf(singleOption),
        orderIndex = dto.sortOrder ?: 0,
        type = FilterGroupType.TOGGLE,
        isEnabled = count > 0,
        count = dto.count,
        displayMode = FilterGroupDisplayMode.FLATTENED,
    )
}

/**
 * An option exists only with a positive count; a null count becomes 0.
 */
fun convertOption(groupName: String, option: FilterOptionDTO): FilterOption {
    return FilterOption(
        groupId = groupName,
        title = option.label.orEmpty(),
        value = option.value.orEmpty(),
        isEnabled = (option.count ?: 0) > 0,
        count = option.count ?: 0,
        badge = option.badge.orEmpty(),
        orderIndex = option.sortOrder ?: 0,
    )
}
