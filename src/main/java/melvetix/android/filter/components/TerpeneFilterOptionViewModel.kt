/*
 * Option model for terpene filters, carrying a color that the factory chooses for each option.
 */
package melvetix.android.filter.components

import melvetix.android.filter.FilterOptionViewModel
import melvetix.mobile.models.FilterOption
import java.util.Locale

class TerpeneFilterOptionViewModel(
        override val filterOption: FilterOption,
        private val color: Int,
        override val selectedOptions: Collection<FilterOption>
) : FilterOptionViewModel {

    override val title: String
        get() {
            // Capitalize the first letter of the title.
            return filterOption.title.replaceFirstChar { it.uppercase(Locale.ROOT) }
        }

    /**
     * Returns the constructor's color unchanged.
     */
    val colorResId: Int
        get() = color

    override val isEnabled: Boolean
        get() = super.isEnabled
}
