/*
 * Fetches one page of shop menu items and turns the response into a batch of state setters sent
 * through the emitter. A skip above zero marks an appended page: the new items are added to the
 * existing list and the load state is left unchanged. Otherwise the load state goes to InProgress
 * first, then the list is replaced and Success is set. The applied filters are rebuilt from the
 * response metadata, keeping only the options the request asked for.
 */
package melvetix.android.shop.commands

import melvetix.android.core.ext.contains
import melvetix.android.shop.ShopState
import melvetix.android.shop.ShopStateActions
import melvetix.android.state.LoadState
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.logging.Logger
import melvetix.mobile.models.menu.MenuFilterOption
import melvetix.mobile.models.menu.MenuItem
import melvetix.mobile.models.menu.MenuItemsV3Response
import melvetix.mobile.networking.clients.MelvetixApiClient
import melvetix.mobile.networking.request.models.menu.GetShopMenuItemsParams
import melvetix.mobile.ui.state.ActionEmitter
import melvetix.mobile.ui.state.Command
import melvetix.mobile.ui.state.emitAll
import kotlin.coroutines.cancellation.CancellationException

internal class LoadShopResultsCommand(
  private val params: GetShopMenuItemsParams,
  private val apiClient: MelvetixApiClient
) : Command<ShopState> {
  override suspend fun execute(emitter: ActionEmitter<ShopState>) {
    // A skip of 0 is a fresh search; any positive skip is a further page, so skip=20 with take=20
    // appends the second page.
    val isAppend = params.skip > 0
    if (!isAppend) emitter.emit(ShopStateActions.setLoadState(LoadState.InProgress))
    try {
      Logger.withContext("LoadShopResultsCommand").verbose(null, "Fetching shop items with params=$params")
      val results = apiClient.getShopMenuItems(
        params = GetShopMenuItemsParams(
          params.orderMethod,
          params.query,
          params.filters,
          params.sorts,
          params.take,
          params.skip,
          params.coordinate
        )
      )

      // The setters are only gathered here and are sent together in one emitAll call once the
      // fetch has succeeded.
      val setterIntents = mutableListOf<(ShopState) -> ShopState>().apply {
        add(ShopStateActions.setAvailableFilters(results.metadata.availableFilters))
        add(ShopStateActions.setAppliedFilters(results.getMatchingFiltersFromResults()))
        // The last argument is true when the page came back full and false when it was short, so
        // take=20 gives true for 20 items and false for 13.
        add(ShopStateActions.setPagingContext(SapphirePagingContext
          .fromSkip(params.skip, params.take, results.data.size >= params.take)))
        add(ShopStateActions.setMenuItemResultsCount(results.metadata.totalCount))
        add(ShopStateActions.setAvailableSorts(results.metadata.availableSorts))

        if (isAppend) {
          add(appendMenuItems(results.data))
        } else {
          add(ShopStateActions.setMenuItems(results.data))
          add(ShopStateActions.setLoadState(LoadState.Success))
        }
      }

      emitter.emitAll(*setterIntents.toTypedArray())
    } catch (e: CancellationException) {
      // Cancellation is rethrown so that a cancelled coroutine is not reported as an Error state.
      throw e
    } catch (e: Throwable) {
      // Any failure but cancellation, including on an appended page, ends in Error. No setters are sent, because
      // the list is built only after the fetch succeeds.
      emitter.emit(ShopStateActions.setLoadState(LoadState.Error(e)))
    }
  }

  /**
   * The lambda reads the state when it is applied, so the items go after whatever list the state
   * holds then, and duplicates are not removed.
   */
  private fun appendMenuItems(items: List<MenuItem>): (ShopState) -> ShopState = { state ->
    state.copy(menuItems = state.menuItems + items)
  }

  private fun MenuItemsV3Response.getMatchingFiltersFromResults(): Set<MenuFilterOption> {
    return when {
      // When no filters were requested, this returns an empty set without scanning the metadata.
      params.filters.isEmpty() -> emptySet()
      else -> metadata
        .availableFilters
        .asSequence()
        .filter { group -> params.filters.contains { it.groupKey == group.key } }
        .flatMap { it.options }
        .filter { option ->
          params.filters.contains {
            // A group survives only if a requested filter names its key, and an option survives
            // only if both the group key and the value match, so requested filters missing from
            // the response drop out.
            it.groupKey == option.groupKey && it.value == option.value
          }
        }
        .toSet()
    }
  }
}
