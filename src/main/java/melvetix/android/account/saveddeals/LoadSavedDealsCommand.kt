/*
 * Loads the saved-deals page for the given paging context, marking the load in progress first. On
 * success it emits the deals, the paging context returned by the server and a success state
 * together. Any failure other than cancellation becomes an error load state.
 */
package melvetix.android.account.saveddeals

import melvetix.android.state.LoadState
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.networking.clients.MelvetixApiClient
import melvetix.mobile.ui.state.ActionEmitter
import melvetix.mobile.ui.state.Command
import melvetix.mobile.ui.state.emitAll
import kotlin.coroutines.cancellation.CancellationException

class LoadSavedDealsCommand(
  private val apiClient: MelvetixApiClient,
  private val pagingContext: SapphirePagingContext
) : Command<SavedDealsState> {
  override suspend fun execute(emitter: ActionEmitter<SavedDealsState>) {
    emitter.emit(SavedDealsStateActions.setLoadState(LoadState.InProgress))
    try {
      val result = apiClient.getSavedDealsPage(pagingContext = pagingContext)
      emitter.emitAll(
        SavedDealsStateActions.setDeals(deals = result.deals),
        SavedDealsStateActions.setPagingContext(result.pagingContext),
        SavedDealsStateActions.setLoadState(LoadState.Success)
      )
    } catch (e: CancellationException) {
      // Cancellation is rethrown so the coroutine still stops, because the Throwable catch below
      // would otherwise record it as an error.
      throw e
    } catch (e: Throwable) {
      emitter.emit(SavedDealsStateActions.setLoadState(LoadState.Error(e)))
    }
  }
}
