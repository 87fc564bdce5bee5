/*
 * Exposes the filter screen's state from FilterScreenStore as main-thread Rx streams and turns
 * user actions into store dispatches. Each stream starts from store.observeState() and narrows
 * with distinctUntilChanged on the fields it uses, so views are only rebuilt when those fields
 * change. Actions go back through store.dispatch, and the next emitted state drives the streams
 * again. A selected group means the screen shows that group's options, and no selected group means
 * the root list of groups.
 */
package melvetix.android.filter

import io.reactivex.Observable
import melvetix.android.core.ActivitySingleton
import melvetix.android.core.ResourceProvider
import melvetix.android.core.ext.contains
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.filter.components.FilterOptionsFactory
import melvetix.android.state.CompositeAction
import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.FilterGroupDisplayMode
import melvetix.mobile.models.FilterGroupType
import melvetix.mobile.models.FilterOption

@ActivitySingleton
class FilterScreenViewModel(
    private val store: FilterScreenStore,
    private val resourceProvider: ResourceProvider,
    private val filterOptionFactory: FilterOptionsFactory,
) {
    /**
     * The title is recomputed only when the selected group changes, and it falls back to the
     * generic filters string at the root.
     */
    val title = store.observeState()
        .distinctUntilChanged { it.selectedGroup }
        .map { it.selectedGroup?.title ?: resourceProvider.getString(R.string.filters) }
        .observeOnMainThread()

    /**
     * At the root the button clears everything, and inside a group it clears only that group,
     * which matches the two branches of clearFilters.
     */
    val clearButtonText = store.observeState()
        .distinctUntilChanged { it.selectedGroup }
        .map {
            val resource = if (it.selectedGroup == null)
                R.string.filter_clear_all
            else
                R.string.filter_clear
            resourceProvider.getString(resource)
        }

    val isAtRoot = store.observeState().map { it.selectedGroup == null }.observeOnMainThread()
    val isTile = store.observeState().onGroupSelected().map { it.selectedGroup?.type == FilterGroupType.TILE }.observeOnMainThread()
    /**
     * Groups are rebuilt when the group list or the selection changes, because each group view
     * model carries its own selection state. A change to the search query alone does not trigger a
     * rebuild.
     */
    val groups = store.observeState()
        .distinctUntilChanged { oldState, newState ->
            oldState.groups == newState.groups && oldState.selectedFilterOptions == newState.selectedFilterOptions
        }
        .map { state -> state.groups.sortedBy { it.orderIndex }.map { createFilterGroupViewModel(it, state) } }
        .observeOnMainThread()

    val isSearchBarEnabled = store.observeState().onGroupSelected()
        .map {
            // Kotlin's nullable String.equals returns false for a null title, so the search bar
            // stays disabled at the root. It is enabled only for groups titled "brands" or "strain
            // name" in any letter case.
            it.selectedGroup?.title.equals("brands", ignoreCase = true)
                    || it.selectedGroup?.title.equals("strain name", ignoreCase = true)
        }
        .observeOnMainThread()
    /**
     * This getter builds a new stream on every access, unlike the stored properties above.
     */
    val searchTitleText: Observable<String>
        get() = store.observeState().onGroupSelected().map { it.selectedGroup?.title ?: "" }
            .observeOnMainThread()

    val isSearching = store.observeState()
        .distinctUntilChanged { it.searchQuery }
        .map { it.searchQuery.isNotBlank() }
        .observeOnMainThread()

    val searchQuery: Observable<String>
        get() = store.observeState()
            .distinctUntilChanged { it.searchQuery }
            .map { it.searchQuery }
            .observeOnMainThread()

    /**
     * Emits an empty list at the root. The list is recomputed only when the group or the query
     * changes, and the factory may drop an option by returning null.
     */
    private val selectedGroupOptions: Observable<List<FilterOptionViewModel>> = store.observeState()
        .distinctUntilChanged { oldState, newState ->
            oldState.selectedGroup == newState.selectedGroup && oldState.searchQuery == newState.searchQuery
        }
        .map { state ->
            state.selectedGroup
                ?.let { group ->
                    group.options
                        .getMatchingFilters(state.searchQuery)
                        .sortedBy(FilterOption::orderIndex)
                        .mapNotNull { option ->
                            filterOptionFactory.createViewModel(
                                group = group,
                                option = option,
                                selectedOptions = state.selectedFilterOptions,
                            )
                        }
                }
                .orEmpty()
        }
        .observeOnMainThread()

    private val selectedFilterOptions = store.observeState().onSelectedFilterOptionsChanged()
        .map { it.selectedFilterOptions }
        .observeOnMainThread()

    fun getSelectedGroupOptions(): Observable<List<FilterOptionViewModel>> = selectedGroupOptions
    /**
     * This is a synchronous snapshot of the current state, not a stream.
     */
    fun getAppliedFilters(): Set<FilterOption> = store.state.selectedFilterOptions
    fun getSelectedFilterOptions(): Observable<Set<FilterOption>> = selectedFilterOptions
    fun isAtRoot() = store.state.selectedGroup == null

    fun clearSelectedGroup() {
        // The query is reset together with the group, so a search from one group does not carry
        // over into the next.
        store.dispatch(FilterScreenStateActions.setSelectedGroup(null))
        updateSearchQuery("")
    }

    fun setFilters(
        groups: List<FilterGroup>,
        selectedFilters: Set<FilterOption>,
        selectedGroup: FilterGroup? = null,
    ) {
        // listOfNotNull leaves out the group action when selectedGroup is null, so the current
        // selection is kept as it is. All the actions go into one CompositeAction so they are
        // dispatched as a single unit.
        val actions = listOfNotNull(
            selectedGroup?.let { FilterScreenStateActions.setSelectedGroup(it) },
            FilterScreenStateActions.setGroups(groups),
            FilterScreenStateActions.setSelectedFilterOptions(selectedFilters)
        )

        store.dispatch(CompositeAction(actions))
    }

    fun selectGroup(group: FilterGroup) {
        // A TOGGLE group with no options does nothing.
        if (group.type == FilterGroupType.TOGGLE) {
            // toggle groups select their first filter option directly
            group.options.firstOrNull()?.let { selectFilterOption(it) }
        } else {
            store.dispatch(FilterScreenStateActions.setSelectedGroup(group))
        }
    }

    fun selectFilterOption(option: FilterOption) {
        // The action comes from FilterScreenState, not FilterScreenStateActions, and it toggles
        // the option's membership in the selection.
        store.dispatch(FilterScreenState.toggleFilterOption(option))
    }

    fun clearFilters() {
        val selectedGroup = store.state.selectedGroup
        if (selectedGroup == null) {
            store.dispatch(FilterScreenStateActions.setSelectedFilterOptions(emptySet()))
        } else {
            // Only the current group's options are removed. For example, with {a in g1, b in g2}
            // selected and g1 open, the selection becomes {b}.
            val selectedOptions = store.state.selectedFilterOptions.filterTo(mutableSetOf()) { it.groupId != selectedGroup.id }
            store.dispatch(FilterScreenStateActions.setSelectedFilterOptions(selectedOptions))
        }
    }

    fun updateSearchQuery(text: String) {
        store.dispatch(FilterScreenStateActions.setSearchQuery(text))
    }

    fun reset() {
        // Replaces the whole state with a default FilterScreenState.
        store.dispatch { FilterScreenState() }
    }

    internal fun createFilterGroupViewModel(
        filterGroup: FilterGroup,
        state: FilterScreenState,
    ): FilterGroupViewModel {
        // Despite its name, this holds the selected FilterOption objects of this group only, not
        // ids.
        val selectedFilterOptionIds = state.selectedFilterOptions
            .filter { it.groupId == filterGroup.id }

        return when (filterGroup.type) {
            FilterGroupType.TILE,
            FilterGroupType.CHECKBOX,
            FilterGroupType.RADIOGROUP ->
                if (filterGroup.displayMode == FilterGroupDisplayMode.FLATTENED) {
                    // In flattened mode the options are built inline, so each factory call only
                    // sees this group's selection.
                    val viewModels = filterGroup.options.mapNotNull {
                        filterOptionFactory.createViewModel(
                            group = filterGroup,
                            option = it,
                            selectedOptions = selectedFilterOptionIds
                        )
                    }

                    FlatFilterCheckboxGroupViewModel(filterGroup, selectedFilterOptionIds, viewModels)
                } else {
                    FilterCheckboxGroupViewModel(
                        group = filterGroup,
                        selectedFilters = state.selectedFilterOptions.filter { it.groupId == filterGroup.id },
                    )
                }
            FilterGroupType.TOGGLE -> {
                // The toggle counts as checked if any selected option belongs to this group.
                val isChecked = state.selectedFilterOptions.contains { it.groupId == filterGroup.id }
                FilterToggleGroupViewModel(filterGroup, isChecked)
            }
        }
    }
}
