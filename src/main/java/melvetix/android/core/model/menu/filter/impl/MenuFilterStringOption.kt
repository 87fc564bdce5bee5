/*
 * Holds one string-valued menu filter choice and converts it into the generic FilterOption type
 * through the MenuFilterSortOption contract.
 */
package melvetix.android.core.model.menu.filter.impl

import melvetix.android.core.model.filter.FilterOption
import melvetix.android.core.model.menu.filter.MenuFilterSortOption

data class MenuFilterStringOption(
    override val groupKey: String,
    override val label: String,
    override val badge: String = "",
    override val value: String,
    override val isEnabled: Boolean = true,
    override val sortOrder: Int = 0
) : MenuFilterSortOption<String> {
    /**
     * Copies each field across unchanged; when not supplied, badge is empty, isEnabled is true and
     * sortOrder is zero.
     */
    override fun toFilterOption(): FilterOption = FilterOption(
        groupKey = groupKey,
        label = label,
        value = value,
        badge = badge,
        isEnabled = isEnabled,
        sortOrder = sortOrder
    )
}
