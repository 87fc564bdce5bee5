/*
 * Holds one menu sort choice typed as MenuSortOrder and converts it into the generic FilterOption
 * type, like its string-valued counterpart.
 */
package melvetix.android.core.model.menu.filter.impl

import melvetix.android.core.model.filter.FilterOption
import melvetix.android.core.model.menu.filter.MenuFilterSortOption
import melvetix.mobile.models.menu.MenuSortOrder

data class MenuSortOption(
    override val groupKey: String,
    override val label: String,
    override val badge: String = "",
    override val value: MenuSortOrder,
    override val isEnabled: Boolean = true,
    override val sortOrder: Int = 0
) : MenuFilterSortOption<MenuSortOrder> {
    /**
     * Passes the value property of the MenuSortOrder rather than the object itself, so
     * FilterOption never holds the MenuSortOrder type.
     */
    override fun toFilterOption(): FilterOption = FilterOption(
        groupKey = groupKey,
        label = label,
        value = value.value,
        badge = badge,
        isEnabled = isEnabled,
        sortOrder = sortOrder
    )
}
