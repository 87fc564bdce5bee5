/*
 * Builds the finder store's state actions and commands. initializeAction bundles the start-up
 * settings into one composite reducer. load reads filters, mode, paging context and sort from the
 * store's current state at the moment it is called, so later state changes do not reach the
 * command it returns. loadBannerAd uses only its arguments and the API client.
 */
package melvetix.android.finder.store

import melvetix.android.core.model.finder.FinderDisplayMode
import melvetix.android.core.network.clients.FinderApiClient
import melvetix.android.state.CompositeAction
import melvetix.android.state.SapphireCommand
import melvetix.mobile.data.finder.FinderDataSource
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.Sort
import melvetix.mobile.models.dispensary.RetailType
import melvetix.mobile.networking.models.dispensary.FinderSearchStrategy

class FinderCommandFactory(
  private val finderApiClient: FinderApiClient,
  private val finderDataSource: FinderDataSource,
  private val store: FinderStore,
) {

  fun initializeAction(
    mode: RetailType,
    displayMode: FinderDisplayMode,
    filters: List<FilterOption> = emptyList(),
    sort: Sort? = null,
    organizationId: Long?,
  ): (FinderState) -> FinderState {
    // A null organizationId or sort adds no action, so those fields keep their existing values
    // instead of being cleared.
    val actions = buildList<(FinderState) -> FinderState> {
      add(FinderStateActions.setMode(mode))
      add(FinderStateActions.setAppliedFilters(filters))
      add(FinderStateActions.setDisplayMode(displayMode))

      if (organizationId != null) {
        add(FinderStateActions.setOrganizationId(organizationId))
      }

      if (sort != null) {
        add(FinderStateActions.setAppliedSort(sort))
      }
    }
    return CompositeAction(actions)
  }

  fun load(
    searchStrategy: FinderSearchStrategy,
    shouldCreateInitialBoundingBox: Boolean,
  ): SapphireCommand<FinderState> {
    return LoadFinderCommand(
      searchStrategy,
      store.state.appliedFilters,
      finderDataSource,
      store.state.mode,
      store.state.paginationContext,
      store.state.appliedSort,
      shouldCreateInitialBoundingBox,
    )
  }

  /**
   * Unlike load, the mode passed to the command comes from the caller, not from store state.
   */
  fun loadBannerAd(mode: RetailType, location: Coordinate): SapphireCommand<FinderState> {
    return LoadBannerAdCommand(finderApiClient, location, mode)
  }
}
