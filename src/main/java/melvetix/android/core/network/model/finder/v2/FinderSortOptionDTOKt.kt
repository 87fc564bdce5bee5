/*
 * Converts a sort option DTO into FinderSortOption, turning null fields into empty strings.
 */
package melvetix.android.core.network.model.finder.v2

import melvetix.android.core.model.finder.FinderSortOption

fun FinderSortOptionDTO.toFinderSortOption() =
  FinderSortOption(
    displayName = display.orEmpty(),
    value = param.orEmpty()
  )
