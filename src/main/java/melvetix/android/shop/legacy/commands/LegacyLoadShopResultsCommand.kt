/*
 * Fetches one page of shop menu items and turns the response into a batch of reducers for
 * LegacyShopState. A skip of zero is a fresh load: the load state goes to InProgress, then the
 * item list is replaced and marked Success. A positive skip appends the page to the items already
 * in state and leaves the load state alone. Filters, sorts, total count and paging context are
 * refreshed on every successful response, and any thrown error becomes an Error load state.
 */
package melvetix.android.shop.legacy.commands

import melvetix.android.core.ext.contains
import melvetix.android.shop.legacy.LegacyShopState
import melvetix.android.shop.legacy.LegacyShopStateActions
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

internal class LegacyLoadShopResultsCommand(
    private val params: GetShopMenuItemsParams,
    private val apiClient: MelvetixApiClient,
) : Command<LegacyShopState> {
    override suspend fun execute(emitter: ActionEmitter<LegacyShopState>) {
        // Any skip above zero means a later page is being fetched for a list that already has
        // items.
        val isAppendingResults = params.skip > 0

        if (isAppendingResults.not()) {
            // Only a first-page load moves the load state, so appending a page leaves the current
            // state as it is.
            emitter.emit(LegacyShopStateActions.setLoadState(LoadState.InProgress))
        }

        try {
            Logger.withContext("LoadShopResultsCommand").verbose(null, "Fetching shop items with params=$params")

            val response = apiClient.getShopMenuItems(
                params = GetShopMenuItemsParams(
                    orderMethod = params.orderMethod,
                    query = params.query,
                    filters = params.filters,
                    sorts = params.sorts,
                    take = params.take,
                    skip = params.skip,
                    coordinate = params.coordinate,
                ),
            )

            // All reducers are built first and emitted together only after the request and mapping
            // succeed, so a failure part way emits none of them.
            val actions = mutableListOf<(LegacyShopState) -> LegacyShopState>().apply {
                add(LegacyShopStateActions.setAvailableFilters(response.metadata.availableFilters))
                add(LegacyShopStateActions.setAppliedFilters(getMatchingFiltersFromResults(response)))
                add(
                    LegacyShopStateActions.setPagingContext(
                        pagingContext = SapphirePagingContext.fromSkip(
                            skip = params.skip,
                            take = params.take,
                            hasMore = response.data.size >= params.take,
                        ),
                    ),
                )
                add(LegacyShopStateActions.setMenuItemResultsCount(response.metadata.totalCount))
                add(LegacyShopStateActions.setAvailableSorts(response.metadata.availableSorts))

                if (isAppendingResults) {
                    // The append reducer reads the list when it is applied, not when it is built.
                    add(appendMenuItems(response.data))
                } else {
                    add(LegacyShopStateActions.setMenuItems(response.data))
                    // Success is set only on the fresh-load path; appended pages keep whatever
                    // load state was there.
                    add(LegacyShopStateActions.setLoadState(LoadState.Success))
                }
            }

            emitter.emitAll(*actions.toTypedArray())
        } catch (exception: Throwable) {
            // A failure on either a first or an appended page sets Error, and the reducers built
            // so far are dropped.
            emitter.emit(LegacyShopStateActions.setLoadState(LoadState.Error(exception)))
        }
    }

    /**
     * Concatenates onto the state's current list without removing duplicates, so requesting the
     * same skip twice repeats items.
     */
    private fun appendMenuItems(items: List<MenuItem>): (LegacyShopState) -> LegacyShopState {
        return { state ->
            state.copy(menuItems = state.menuItems + items)
        }
    }

    /**
     * Requested filters {color=red} against response groups color[red, blue] and size[s] give just
     * the red option. The size group is dropped by key and blue by value. No requested filters
     * gives an empty set.
     */
    private fun getMatchingFiltersFromResults(
        results: MenuItemsV3Response,
    ): Set<MenuFilterOption> {
        // Keeps only the available filter options from the results that match a filter sent in the query params
        if (params.filters.isNotEmpty().not()) {
            return emptySet()
        }

        return results.metadata.availableFilters
            .asSequence()
            .filter { group -> params.filters.contains { it.groupKey == group.key } }
            .flatMap { it.options }
            // returned filters should have the same groupKey and value as the filter sent in param
            .filter { option ->
                params.filters.contains { target ->
                    target.groupKey == option.groupKey && target.value == option.value
                }
            }
            .toSet()
    }
}
