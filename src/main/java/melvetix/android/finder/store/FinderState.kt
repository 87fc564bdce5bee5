package melvetix.android.finder.store

import melvetix.android.core.model.finder.FinderDisplayMode
import melvetix.android.core.model.location.Location
import melvetix.android.finder.FinderTab
import melvetix.android.state.LoadState
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.models.BoundingBox
import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.Sort
import melvetix.mobile.models.dispensary.RetailType
import melvetix.mobile.models.finder.FinderStoreContext
import melvetix.mobile.ui.finder.FinderGeoSearchStrategy

/**
 * Immutable finder screen state. Every field has a default, so FinderState() starts empty in
 * dispensary mode, map display and zoom 12. appliedSort defaults to the value "default" instead of
 * null, so it can always be passed on when loading.
 */
data class FinderState(
  val adState: AdState = AdState.NONE,
  val boundingBox: BoundingBox? = null,
  val dispensaries: List<FinderStoreContext> = emptyList(),
  val filters: List<FilterGroup> = emptyList(),
  val availableSorts: List<Sort> = emptyList(),
  val appliedFilters: List<FilterOption> = emptyList(),
  val appliedSort: Sort = Sort(value = "default"),
  val loadState: LoadState = LoadState.Init,
  val paginationContext: SapphirePagingContext = SapphirePagingContext(),
  val mode: RetailType = RetailType.DISPENSARY,
  val searchInput: SearchInput = SearchInput.NONE,
  val selectedDispensary: FinderStoreContext? = null,
  val showSearchThisArea: Boolean = false,
  val displayMode: FinderDisplayMode = FinderDisplayMode.MAP,
  val tabs: List<FinderTab> = emptyList(),
  val totalCount: Int = 0,
  val userLocation: Location? = null,
  val geoSearchStrategy: FinderGeoSearchStrategy? = null,
  val initialBoundingBox: BoundingBox? = null,
  val mapZoom: Float = 12f,
  val organizationId: Long? = null,
)
