/*
 * Builds state updates for the filter screen: each function captures one new value and returns a
 * lambda that takes a FilterScreenState and returns a copy with only that field replaced.
 */
package melvetix.android.filter

import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.FilterOption

object FilterScreenStateActions {
    fun setGroups(groups: List<FilterGroup>) = { state: FilterScreenState -> state.copy(groups = groups) }
    fun setSelectedGroup(selectedGroup: FilterGroup?) = { state: FilterScreenState -> state.copy(selectedGroup = selectedGroup) }
    /**
     * Selections are held as a Set, so adding the same FilterOption twice leaves one entry.
     */
    fun setSelectedFilterOptions(selectedFilterOptions: Set<FilterOption>) = { state: FilterScreenState -> state.copy(selectedFilterOptions = selectedFilterOptions) }
    fun setSearchQuery(searchQuery: String) = { state: FilterScreenState -> state.copy(searchQuery = searchQuery) }
}
