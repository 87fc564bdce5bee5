package melvetix.android.finder.filter

import melvetix.android.core.model.finder.FinderSearchFilter
import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.FilterGroupType
import melvetix.mobile.models.FilterOption

/**
 * keyName becomes the option's group id, title its title and keyValue its value.
 */
fun FinderSearchFilter.toFilterOption() = FilterOption(
  groupId = keyName,
  title = title,
  value = keyValue
)

/**
 * Each filter becomes an enabled toggle group of its own, keyed by its keyName, whose one option is
 * the filter.
 */
fun List<FinderSearchFilter>.toFilterGroups(): List<FilterGroup> = mapIndexed { index, filter ->
  FilterGroup(
    id = filter.keyName,
    title = filter.title,
    options = listOf(filter.toFilterOption().copy(isEnabled = true)),
    orderIndex = index,
    type = FilterGroupType.TOGGLE,
    isEnabled = true
  )
}
