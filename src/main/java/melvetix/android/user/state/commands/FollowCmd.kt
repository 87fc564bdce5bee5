/*
 * Follows or unfollows one item of a given FollowType and keeps the user's favorites and per-item
 * load state in step. actions emits an optimistic action at once, then one outcome action when the
 * API call ends. The favorite change is applied up front and reversed on failure, so the new state
 * shows without waiting for the server.
 */
package melvetix.android.user.state.commands

import io.reactivex.Observable

import melvetix.android.core.network.clients.FollowersApiClient
import melvetix.android.state.CompositeAction
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand
import melvetix.android.state.loadable.SapphireLoadableState2
import melvetix.android.user.state.UserState
import melvetix.mobile.models.user.FollowType

class FollowCmd(
    private val apiClient: FollowersApiClient,
    private val id: Long,
    private val type: FollowType,
    private val follow: Boolean
) : SapphireCommand<SapphireLoadableState2<UserState>> {

    override fun actions(): Observable<out Function1<SapphireLoadableState2<UserState>, SapphireLoadableState2<UserState>>> {
        // API items are ignored, so only completion or error matters. startWith comes last, so the
        // initial action leads even if the call fails at once. For follow=true the stream is first
        // InProgress plus AddFavorite, then either RemoveFollowLoadState or RemoveFavorite plus
        // Error(e).
        return (
            if (follow) apiClient.follow(id, type)
            else apiClient.unfollow(id, type)
        )
            .ignoreElements()
            .andThen(Observable.just(createSuccessAction()))
            .onErrorReturn(::createErrorAction)
            .startWith(createInitialAction())
    }

    private fun createInitialAction(): Function1<SapphireLoadableState2<UserState>, SapphireLoadableState2<UserState>> {
        return SapphireLoadableState2.NestedAction(
            CompositeAction(
                UserState.SetFollowLoadStateAction(
                    id = id,
                    type = type,
                    loadState = LoadState.InProgress
                ),
                createFavoriteAction(follow)
            )
        )
    }

    private fun createSuccessAction(): Function1<SapphireLoadableState2<UserState>, SapphireLoadableState2<UserState>> {
        return SapphireLoadableState2.NestedAction(
            UserState.RemoveFollowLoadStateAction(
                id = id,
                type = type
            )
        )
    }

    /**
     * Undoes the optimistic favorite change by passing the opposite flag, and records the error as
     * the item's load state.
     */
    private fun createErrorAction(error: Throwable): Function1<SapphireLoadableState2<UserState>, SapphireLoadableState2<UserState>> {
        return SapphireLoadableState2.NestedAction(
            CompositeAction(
                createFavoriteAction(!follow),
                UserState.SetFollowLoadStateAction(
                    id = id,
                    type = type,
                    loadState = LoadState.Error(error)
                )
            )
        )
    }

    private fun createFavoriteAction(favorite : Boolean) =
        if (favorite) {
            UserState.AddFavoriteAction(id, type)
        } else {
            UserState.RemoveFavoriteAction(id, type)
        }

}
