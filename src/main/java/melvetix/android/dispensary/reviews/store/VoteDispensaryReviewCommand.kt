/*
 * Command that sends a review up vote or down vote through the following service and updates the
 * reviews state to match. The service call happens when actions() is built, before any action is
 * emitted; the stream then sets the vote load state to InProgress and finishes with one composite
 * action.
 */
package melvetix.android.dispensary.reviews.store

import io.reactivex.Observable
import melvetix.android.core.auth.user.FollowingService
import melvetix.android.state.CompositeAction
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand

internal class VoteDispensaryReviewCommand(
    private val reviewId: Long,
    private val upVote: Boolean,
    private val followingService: FollowingService
) : SapphireCommand<DispensaryReviewsState> {

    override fun actions(): Observable<out (DispensaryReviewsState) -> DispensaryReviewsState> {
        val voteAction = if (upVote) {
            followingService.upvoteDispensaryReview(reviewId)
            UpdateDispensaryReviewVotesAction.forUpVote(reviewId)
        } else {
            followingService.downvoteDispensaryReview(reviewId)
            UpdateDispensaryReviewVotesAction.forDownVote(reviewId)
        }

        // Success is bundled with the vote change in one composite, so the count update and the
        // end of progress reach the state together.
        return Observable.fromArray(
            SetDispensaryReviewsVoteLoadStateAction(LoadState.InProgress),
            CompositeAction(
                voteAction,
                SetDispensaryReviewsVoteLoadStateAction(LoadState.Success)
            )
        )
    }
}
