/*
 * Option model that shows the option's title and badge unchanged.
 */
package melvetix.android.filter.components

import melvetix.android.filter.FilterOptionViewModel
import melvetix.mobile.models.FilterOption

/**
 * A basic [FilterOptionViewModel]
 */
class StandardFilterOptionViewModel(
        override val filterOption: FilterOption,
        override val selectedOptions: Collection<FilterOption>
) : FilterOptionViewModel {

    override val title: String
        get() = filterOption.title

    val badge: String
        get() = filterOption.badge

    /**
     * Overridden only to defer to the interface's default, so the enabled logic lives in
     * FilterOptionViewModel.
     */
    override val isEnabled: Boolean
        get() = super.isEnabled
}
