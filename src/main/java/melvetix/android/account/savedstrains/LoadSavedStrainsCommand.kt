/*
 * Loads the first page of saved strains. It marks loading as in progress, then fetches favourites
 * using the paging context's take and skip. On success it replaces the strain list, updates paging
 * and marks success; otherwise it records an error.
 */
package melvetix.android.account.savedstrains

import melvetix.android.state.LoadState
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.networking.clients.MelvetixApiClient
import melvetix.mobile.ui.state.ActionEmitter
import melvetix.mobile.ui.state.Command
import melvetix.mobile.ui.state.emitAll
import kotlin.coroutines.cancellation.CancellationException

internal class LoadSavedStrainsCommand(private val pagingContext: SapphirePagingContext, private val apiClient: MelvetixApiClient) : Command<SavedStrainsState> {

  override suspend fun execute(emitter: ActionEmitter<SavedStrainsState>) {
    emitter.emit(SavedStrainsStateActions.setLoadState(LoadState.InProgress))

    try {
      val savedStrains = apiClient.getFavoriteStrains(
          count = pagingContext.take,
          skip = pagingContext.skip
      )

      // hasMore is true only when a full page came back: with take 20, 20 results means more may
      // exist, while 12 results means the end.
      emitter.emitAll(
          SavedStrainsStateActions.setStrains(savedStrains),
          SavedStrainsStateActions.setPagingContext(
              pagingContext.copy(
                  hasMore = savedStrains.size >= pagingContext.take
              )
          ),
          SavedStrainsStateActions.setLoadState(LoadState.Success)
      )
    } catch (e: CancellationException) {
      // Cancellation is rethrown so the coroutine stops instead of being reported as an Error
      // state.
      throw e
    } catch (e: Throwable) {
      // Any failure other than cancellation ends in Error; previously set strains are left untouched.
      emitter.emit(SavedStrainsStateActions.setLoadState(LoadState.Error(e)))
    }
  }
}
