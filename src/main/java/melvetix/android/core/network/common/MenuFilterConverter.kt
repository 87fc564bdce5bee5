/*
 * Declares how filter group DTOs become menu filter groups, plus group names to leave out.
 */
package melvetix.android.core.network.common

import melvetix.android.core.network.model.menu.MenuFilterGroupDTO
import melvetix.mobile.models.menu.MenuFilterGroup

internal interface MenuFilterConverter {
    /**
     * NewMenuFilterConverter drops any group whose name is in this list.
     */
    val ignoreFilters: List<String>
        get() = listOf("distance_ranges", "dispensary_name")

    fun convert(filters: List<MenuFilterGroupDTO>): List<MenuFilterGroup>
}
