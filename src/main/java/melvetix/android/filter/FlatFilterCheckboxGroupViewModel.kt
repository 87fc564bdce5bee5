/*
 * Wraps a checkbox-style FilterGroup with its selected options and its option view models, taking
 * id and title from the group.
 */
package melvetix.android.filter

import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.FilterOption

class FlatFilterCheckboxGroupViewModel(
        val group: FilterGroup,
        val selectedFilters: List<FilterOption>,
        val filterOptionViewModels: List<FilterOptionViewModel>
) : FilterGroupViewModel {

    override val id: String
        get() = group.id

    override val title: String
        get() = group.title

    /**
     * Always empty, even when the group has a subtitle, unlike the toggle model.
     */
    override val subtitle: String
        get() = ""
}
