/*
 * Pairs the sort choices offered to the user with the sort currently selected, as one immutable
 * value visible only inside this module.
 */
package melvetix.android.strains.hub

import melvetix.android.core.ui.displaymodels.StrainPlaylistSortDisplayModel
import melvetix.mobile.models.strain.StrainSort

internal data class StrainPlaylistSortOptions(
  val options: List<StrainPlaylistSortDisplayModel>,
  val selectedOption: StrainSort,
)
