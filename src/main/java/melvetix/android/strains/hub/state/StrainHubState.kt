/*
 * Holds the whole strain hub screen state as an immutable data class. The main list, paging and
 * header metadata each carry their own load state, so each is tracked apart. Every field has a
 * default, and INITIAL is the instance built from those defaults.
 */
package melvetix.android.strains.hub.state

import melvetix.android.grox.pageable.PagingContext
import melvetix.android.state.LoadState
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.Sort
import melvetix.mobile.models.strain.Strain
import melvetix.mobile.models.strain.StrainPlaylistType

data class StrainHubState(
  val loadState: LoadState = LoadState.Init,
  val pagingContext: PagingContext = PagingContext(),
  val pagingLoadState: LoadState = LoadState.Init,
  val metadataLoadState: LoadState = LoadState.Init,
  val listTitle: String = "",
  val listDescription: String = "",
  val playlistType: StrainPlaylistType? = null,
  val strains: List<Strain> = emptyList(),
  val totalCount: Int = 0,
  val availableFilters: List<FilterGroup> = emptyList(),
  val availableSorts: List<Sort> = emptyList(),
  val selectedFilters: List<FilterOption> = emptyList(),
  val selectedSort: Sort = Sort(
    label = "recommended",
    value = "asc",
  ),
  val coordinate: Coordinate? = null,
) {
  companion object {
    /**
     * One shared starting instance; its properties are all vals, so it can be reused and changed
     * only through copy.
     */
    val INITIAL = StrainHubState()
  }
}
