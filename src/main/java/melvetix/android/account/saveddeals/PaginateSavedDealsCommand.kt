/*
 * Fetches a further saved-deals page and appends its deals to the current list, then stores the
 * paging context from the response. Errors, cancellation included, are dropped with no state
 * change.
 */
package melvetix.android.account.saveddeals

import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.networking.clients.MelvetixApiClient
import melvetix.mobile.ui.state.ActionEmitter
import melvetix.mobile.ui.state.Command
import melvetix.mobile.ui.state.emitAll

class PaginateSavedDealsCommand(
  private val apiClient: MelvetixApiClient,
  private val pagingContext: SapphirePagingContext
) : Command<SavedDealsState> {
  override suspend fun execute(emitter: ActionEmitter<SavedDealsState>) {
    try {
      val result = apiClient.getSavedDealsPage(pagingContext = pagingContext)

      // This appends to the list, while the load command's setDeals replaces it.
      emitter.emitAll(
        { state: SavedDealsState -> state.copy(deals = state.deals + result.deals) },
        SavedDealsStateActions.setPagingContext(result.pagingContext),
      )
    } catch (e: Throwable) {
      // swallow
    }
  }
}
