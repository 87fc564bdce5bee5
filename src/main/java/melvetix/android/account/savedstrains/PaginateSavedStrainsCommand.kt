/*
 * Fetches the next page of saved strains with the given paging context and appends it to the
 * current list, updating hasMore the same way as the initial load.
 */
package melvetix.android.account.savedstrains

import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.models.strain.Strain
import melvetix.mobile.networking.clients.MelvetixApiClient
import melvetix.mobile.ui.state.ActionEmitter
import melvetix.mobile.ui.state.Command
import melvetix.mobile.ui.state.emitAll

internal class PaginateSavedStrainsCommand(private val pagingContext: SapphirePagingContext, private val apiClient: MelvetixApiClient) : Command<SavedStrainsState> {

  override suspend fun execute(emitter: ActionEmitter<SavedStrainsState>) {
    try {
      val savedStrains = apiClient.getFavoriteStrains(
          count = pagingContext.take,
          skip = pagingContext.skip
      )

      // appendStrains is emitted as a reducer, so it concatenates onto whatever list the state
      // holds when the reducer is applied.
      emitter.emitAll(
          appendStrains(savedStrains),
          SavedStrainsStateActions.setPagingContext(
              pagingContext.copy(
                  hasMore = savedStrains.size >= pagingContext.take
              )
          )
      )
    } catch (ignored: Throwable) {
      // Failures while loading further pages are ignored
    }
  }

  /**
   * Duplicates are not filtered; new strains go after the existing ones in the order the client
   * returned them.
   */
  private fun appendStrains(strains: List<Strain>): (SavedStrainsState) -> SavedStrainsState = { state ->
    state.copy(
        strains = state.strains + strains
    )
  }
}
