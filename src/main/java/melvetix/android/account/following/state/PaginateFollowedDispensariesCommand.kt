/*
 * Fetches the next page of followed dispensaries using the paging context's take and skip, then
 * emits two actions together: one that appends the results to the current list and one that stores
 * an updated paging context. Any failure, cancellation included, is swallowed, so state stays
 * unchanged.
 */
package melvetix.android.account.following.state

import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.networking.clients.MelvetixApiClient
import melvetix.mobile.ui.state.ActionEmitter
import melvetix.mobile.ui.state.Command
import melvetix.mobile.ui.state.emitAll

class PaginateFollowedDispensariesCommand(
  private val pagingContext: SapphirePagingContext,
  private val apiClient: MelvetixApiClient
) : Command<FollowingState> {
  override suspend fun execute(emitter: ActionEmitter<FollowingState>) {
    try {
      val result =
        apiClient
          .getFavoriteDispensaries(take = pagingContext.take, skip = pagingContext.skip)
      // hasMore stays true only when a full page came back: with take 20, a response of 20 keeps
      // it true, while 15 sets it false.
      emitter
        .emitAll(
          appendDispensaries(result.dispensaries),
          FollowingStateActions.setPagingContext(
            pagingContext.copy(
              take = pagingContext.take,
              hasMore = result.dispensaries.size >= pagingContext.take
            )
          )
        )
    } catch (e: Throwable) {
      // Pagination failures are ignored
    }
  }

  private fun appendDispensaries(
    dispensaries: List<Dispensary>
  ): (FollowingState) -> FollowingState = { state ->
    state.copy(
      dispensaries = state.dispensaries + dispensaries
    )
  }
}
