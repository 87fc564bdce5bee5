package melvetix.android.core.network.model.menu

import melvetix.android.core.model.menu.filter.MenuFilterSortOption
import melvetix.mobile.models.menu.MenuSortOrder

/**
 * A null values list gives an empty result, and a null name is passed to every option as "".
 */
public fun MenuSortGroupDTO.toMenuFilterSortOptions():
    List<MenuFilterSortOption<MenuSortOrder>> = values.orEmpty().map { sortOption ->
  sortOption.toMenuFilterSortOption(name.orEmpty())
}
