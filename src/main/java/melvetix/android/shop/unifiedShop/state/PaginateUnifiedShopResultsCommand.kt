/*
 * Loads the next page of unified shop products and emits a pair of actions that append the new
 * items and replace the paging context. Unlike the initial load, it does not touch the load state,
 * metadata, filters or sorts. On any failure nothing is emitted, so the state stays as it was.
 */
package melvetix.android.shop.unifiedShop.state

import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.models.product.UnifiedProduct
import melvetix.mobile.networking.clients.MelvetixApiClient
import melvetix.mobile.networking.models.product.GetUnifiedShopProductsParams
import melvetix.mobile.ui.state.ActionEmitter
import melvetix.mobile.ui.state.Command
import melvetix.mobile.ui.state.emitAll

class PaginateUnifiedShopResultsCommand(
    val params: GetUnifiedShopProductsParams,
    private val apiClient: MelvetixApiClient,
) : Command<UnifiedShopState> {

    override suspend fun execute(emitter: ActionEmitter<UnifiedShopState>) {
        try {
            val response = apiClient.getUnifiedShopProducts(params)
            // Items are appended first and the paging context follows, with hasMore following the
            // same full-page rule as the initial load.
            emitter.emitAll(
                listOf(
                    appendItems(response.data),
                    UnifiedShopStateActions.setPagingContext(
                        SapphirePagingContext.fromSkip(
                            skip = params.skip,
                            take = params.take,
                            hasMore = response.data.size >= params.take,
                        )
                    ),
                )
            )
        } catch (t: Throwable) {
            // Pagination failures are ignored.
        }
    }

    /**
     * Returns a state reducer rather than a named action, so the items are appended to whatever
     * the state holds when it is applied; duplicates are kept.
     */
    private fun appendItems(items: List<UnifiedProduct>): (UnifiedShopState) -> UnifiedShopState = { state ->
        state.copy(items = state.items + items)
    }
}
