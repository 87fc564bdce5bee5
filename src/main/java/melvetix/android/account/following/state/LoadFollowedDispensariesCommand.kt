/*
 * Loads one page of followed dispensaries and records the outcome in the store through emitted
 * reducers. The load state becomes InProgress first, then either Success with the results or Error
 * carrying the thrown exception.
 */
package melvetix.android.account.following.state

import melvetix.android.state.LoadState
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.networking.clients.MelvetixApiClient
import melvetix.mobile.ui.state.ActionEmitter
import melvetix.mobile.ui.state.Command
import melvetix.mobile.ui.state.emitAll

class LoadFollowedDispensariesCommand(
    private val pagingContext: SapphirePagingContext,
    private val apiClient: MelvetixApiClient
) : Command<FollowingState> {
    override suspend fun execute(emitter: ActionEmitter<FollowingState>) {
        emitter.emit(FollowingStateActions.setLoadState(LoadState.InProgress))
        try {
            val result = apiClient.getFavoriteDispensaries(
                pagingContext.take,
                pagingContext.skip
            )
            // The returned list replaces the stored list. The copied paging context keeps its
            // page, so the page observer does not reload. With take 20, for example, 20 results
            // set hasMore to true and 7 set it to false.
            emitter.emitAll(
                FollowingStateActions.setDispensaries(result.dispensaries),
                FollowingStateActions.setTotalCount(result.totalCount),
                FollowingStateActions.setPagingContext(
                    // More pages are assumed while a full page comes back
                    pagingContext.copy(hasMore = result.dispensaries.size >= pagingContext.take)
                ),
                FollowingStateActions.setLoadState(LoadState.Success)
            )
        } catch (exception: Throwable) {
            emitter.emit(FollowingStateActions.setLoadState(LoadState.Error(exception)))
        }
    }
}
