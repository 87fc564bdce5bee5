/*
 * Loads the first page of a dispensary's reviews and resets the list. Its progress step is the
 * shared in-progress reducer, which also clears the earlier error. On success it sets the main
 * load state and replaces the reviews, which collapses any expanded ones.
 */
package melvetix.android.dispensary.reviews.store

import melvetix.android.core.auth.user.FollowingService
import melvetix.android.core.network.clients.DispensaryApiClient
import melvetix.android.grox.state.PagingContext
import melvetix.android.state.CompositeAction
import melvetix.mobile.models.review.DispensaryReview

internal class LoadDispensaryReviewsCommand(
  dispensarySlug: String,
  dispensaryApiClient: DispensaryApiClient,
  followingService: FollowingService,
  private val pagingContext: PagingContext
) : BaseLoadDispensaryReviewsCommand(
    dispensarySlug = dispensarySlug,
    dispensaryApiClient = dispensaryApiClient,
    pagingContext = pagingContext,
    followingService = followingService) {
  override fun inProgressAction(): (oldState: DispensaryReviewsState) -> DispensaryReviewsState =
      inProgress()

  /**
   * The context stored is the same one used for the fetch, so its cursor stays as passed in rather
   * than being recomputed the way an append does.
   */
  override fun successAction(reviews: List<DispensaryReview>):
      (oldState: DispensaryReviewsState) -> DispensaryReviewsState =
      CompositeAction(
          success(),
          SetDispensaryReviewsAction(
              reviews = reviews,
              pagingContext = pagingContext
          ))
}
