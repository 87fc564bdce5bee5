/*
 * Fetches one page of unified shop products for the given params and turns the response into a
 * batch of state actions for UnifiedShopState. execute first emits InProgress, then builds the
 * batch: the metadata, the applied filters matched from the response, the applied sort when one
 * matches, the paging context, the items and finally Success. The two private helpers read both
 * the request params and the response metadata, so applied filters and sorts reflect only options
 * that the server returned and that the request asked for.
 */
package melvetix.android.shop.unifiedShop.state

import melvetix.android.core.ext.contains
import melvetix.android.state.LoadState
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.Sort
import melvetix.mobile.models.product.UnifiedProductResults
import melvetix.mobile.networking.clients.MelvetixApiClient
import melvetix.mobile.networking.models.product.GetUnifiedShopProductsParams
import melvetix.mobile.ui.state.ActionEmitter
import melvetix.mobile.ui.state.Command
import melvetix.mobile.ui.state.emitAll
import kotlin.coroutines.cancellation.CancellationException

class LoadUnifiedShopResultsCommand(
    val params: GetUnifiedShopProductsParams,
    private val apiClient: MelvetixApiClient,
) : Command<UnifiedShopState> {

    override suspend fun execute(emitter: ActionEmitter<UnifiedShopState>) {
        emitter.emit(UnifiedShopStateActions.setLoadState(LoadState.InProgress))
        try {
            val response = apiClient.getUnifiedShopProducts(params)
            val actions = mutableListOf(
                UnifiedShopStateActions.setMetadata(response),
                UnifiedShopStateActions.setAppliedFilters(getMatchingFiltersFromResults(response)),
            )
            // The applied-sort action is added only when a matching sort is found, so with
            // RECOMMENDED or no match the previously applied sorts are left untouched by this
            // command.
            getMatchingSortFromResults(response)?.let { actions.add(UnifiedShopStateActions.setAppliedSorts(setOf(it))) }
            // hasMore is true when a full page came back: with take = 20, 20 items give true and
            // 19 give false; a last page of exactly 20 still reports more.
            actions.add(
                UnifiedShopStateActions.setPagingContext(
                    SapphirePagingContext.fromSkip(
                        skip = params.skip,
                        take = params.take,
                        hasMore = response.data.size >= params.take,
                    )
                )
            )
            actions.add(UnifiedShopStateActions.setItems(response.data))
            actions.add(UnifiedShopStateActions.setLoadState(LoadState.Success))
            emitter.emitAll(actions)
        } catch (t: CancellationException) {
            // Cancellation is rethrown before the general catch, since CancellationException is
            // also a Throwable and would otherwise become an Error load state instead of stopping
            // the coroutine.
            throw t
        } catch (t: Throwable) {
            emitter.emit(UnifiedShopStateActions.setLoadState(LoadState.Error(t)))
        }
    }

    /**
     * Returns an empty set when no filters were requested or the response has no metadata or
     * available filters. Example: a request with groupId "size", value "M" against a returned size
     * group with options M and L yields only M.
     */
    private fun getMatchingFiltersFromResults(results: UnifiedProductResults): Set<FilterOption> {
        // Keep only the returned filter options that were requested in the params.
        return params.filters
            .takeIf { it.isNotEmpty() }
            ?.let { paramsFilters ->
                results.metadata?.availableFilters
                    ?.asSequence()
                    ?.filter { filterGroup -> paramsFilters.contains { param -> param.groupId == filterGroup.id } }
                    ?.flatMap { filterGroup -> filterGroup.options }
                    ?.filter { filterOption -> paramsFilters.contains { param -> param.groupId == filterOption.groupId && param.value == filterOption.value } }
                    ?.toSet()
            }
            ?: emptySet()
    }

    private fun getMatchingSortFromResults(results: UnifiedProductResults): Sort? {
        return when {
            // RECOMMENDED yields null, so no applied sort is set for it.
            params.sort == Sort.RECOMMENDED -> null
            else -> results.metadata?.sorts?.find { sort -> sort.key == params.sort.key && sort.value == params.sort.value }
        }
    }
}
