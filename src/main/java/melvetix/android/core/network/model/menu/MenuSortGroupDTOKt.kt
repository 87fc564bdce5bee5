package melvetix.android.core.network.model.menu

import melvetix.android.core.model.menu.filter.MenuFilterSortOption
import melvetix.mobile.models.menu.MenuSortOrder

/**
 * A null values list gives an empty result, and a null name is passed to every option as "".
 * Options whose value is not a known sort order are dropped.
 */
public fun MenuSortGroupDTO.toMenuFilterSortOptions():
    List<MenuFilterSortOption<MenuSortOrder>> = values.orEmpty().mapNotNull { sortOption ->
  sortOption.toMenuFilterSortOption(name.orEmpty())
}
