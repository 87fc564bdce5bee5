/*
 * Flags a review through the following service, then emits two reducers: first the vote load state
 * in progress, then the flag applied to the review together with vote success.
 */
package melvetix.android.dispensary.reviews.store

import io.reactivex.Observable
import melvetix.android.core.auth.user.FollowingService
import melvetix.android.state.CompositeAction
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand

internal class FlagDispensaryReviewCommand(
  private val reviewId: Long,
  private val followingService: FollowingService
) : SapphireCommand<DispensaryReviewsState> {

  override fun actions(): Observable<(oldState: DispensaryReviewsState) -> DispensaryReviewsState> {
    // This runs when actions() is called, before anything subscribes, and its return value is not
    // read.
    followingService.flagDispensaryReview(reviewId)

    return Observable.just(
        SetDispensaryReviewsVoteLoadStateAction(loadState = LoadState.InProgress),
        CompositeAction(
            UpdateDispensaryReviewVotesAction.forFlag(reviewId = reviewId),
            SetDispensaryReviewsVoteLoadStateAction(loadState = LoadState.Success)))
  }
}
