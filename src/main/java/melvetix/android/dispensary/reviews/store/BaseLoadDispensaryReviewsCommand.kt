/*
 * Shared flow for commands that fetch one page of a dispensary's reviews. Subclasses supply the
 * in-progress and success reducers. actions() emits the in-progress reducer first. It then fetches
 * the page by take and skip and sets each review's flag state from the following service. The
 * result maps to the success reducer, or any error maps to the shared error reducer.
 */
package melvetix.android.dispensary.reviews.store

import io.reactivex.Observable
import melvetix.android.core.auth.user.FollowingService
import melvetix.android.core.network.clients.DispensaryApiClient
import melvetix.android.grox.state.PagingContext
import melvetix.android.state.SapphireCommand
import melvetix.mobile.models.review.DispensaryReview

internal abstract class BaseLoadDispensaryReviewsCommand(
  private val followingService: FollowingService,
  private val dispensaryApiClient: DispensaryApiClient,
  private val dispensarySlug: String,
  private val pagingContext: PagingContext
) : SapphireCommand<DispensaryReviewsState> {

  abstract fun inProgressAction(): (oldState: DispensaryReviewsState) -> DispensaryReviewsState

  abstract fun successAction(reviews: List<DispensaryReview>):
      (oldState: DispensaryReviewsState) -> DispensaryReviewsState

  /**
   * startWith puts the in-progress reducer ahead of any result, so loading shows before the
   * network reply arrives.
   */
  override fun actions(): Observable<(oldState: DispensaryReviewsState) -> DispensaryReviewsState> =
      loadData().startWith(Observable.just(inProgressAction()))

  /**
   * onErrorReturn turns a failure into one final error reducer, so the stream completes instead of
   * ending in an error.
   */
  private fun loadData(): Observable<(oldState: DispensaryReviewsState) -> DispensaryReviewsState> =
      loadReviews()
          .map { updateVoteCounts(it) }
          .map { successAction(reviews = it) }
          .onErrorReturn { error(error = it) }

  // Marks each review with whether the user has flagged it.
  private fun updateVoteCounts(reviews: List<DispensaryReview>): List<DispensaryReview> =
      reviews.map { it.copy(isFlaggedByCurrentUser = followingService.isReviewFlagged(it.id)) }

  private fun loadReviews(): Observable<List<DispensaryReview>> =
      dispensaryApiClient.getReviews(dispensarySlug, pagingContext.take, pagingContext.skip)
}
