/*
 * Upvotes one review optimistically, adding its id to the user's upvoted set first and removing it
 * again if the upvote request fails.
 */
package melvetix.android.user.state.commands

import io.reactivex.Observable

import melvetix.android.core.network.clients.ReviewApiClient
import melvetix.android.state.SapphireCommand
import melvetix.android.state.loadable.SapphireLoadableState2
import melvetix.android.user.state.UserState

class UpvoteReviewCmd(
    private val id: Long,
    private val reviewApiClient: ReviewApiClient
) : SapphireCommand<SapphireLoadableState2<UserState>> {

    override fun actions(): Observable<out Function1<SapphireLoadableState2<UserState>, SapphireLoadableState2<UserState>>> {
        return reviewApiClient.upvote(id)
            .toObservable<Any>()
            .map<Function1<SapphireLoadableState2<UserState>, SapphireLoadableState2<UserState>>> { _ ->
                { inState: SapphireLoadableState2<UserState> -> inState }
            }
            .startWith(
                SapphireLoadableState2.NestedAction(
                    UserState.AddUpvotedReviewId(id)
                )
            )
            .onErrorReturn {
                SapphireLoadableState2.NestedAction(
                    UserState.RemoveUpvotedReviewId(id)
                )
            }
    }

}
