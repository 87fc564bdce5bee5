/*
 * Removes the user's upvote of one review optimistically: the id leaves the upvoted set before the
 * downvote request resolves, and a failed request puts it back.
 */
package melvetix.android.user.state.commands

import io.reactivex.Observable

import melvetix.android.core.network.clients.ReviewApiClient
import melvetix.android.state.SapphireCommand
import melvetix.android.state.loadable.SapphireLoadableState2
import melvetix.android.user.state.UserState

class DeleteReviewUpvoteCmd(
    private val id: Long,
    private val reviewApiClient: ReviewApiClient
) : SapphireCommand<SapphireLoadableState2<UserState>> {

    override fun actions(): Observable<out Function1<SapphireLoadableState2<UserState>, SapphireLoadableState2<UserState>>> {
        // startWith sits before onErrorReturn, so the removal is emitted first, and an error ends
        // the stream with the re-add instead of an error.
        return reviewApiClient.downvote(id)
            .toObservable<Function1<SapphireLoadableState2<UserState>, SapphireLoadableState2<UserState>>>()
            .startWith(
                SapphireLoadableState2.NestedAction(
                    UserState.RemoveUpvotedReviewId(id)
                )
            )
            .onErrorReturn {
                SapphireLoadableState2.NestedAction(
                    UserState.AddUpvotedReviewId(id)
                )
            }
    }

}
