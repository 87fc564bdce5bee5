/*
 * Loads a following page and appends it. Progress is tracked only in the paging load state, so the
 * main load state and the reviews already shown stay as they are while the next page loads.
 */
package melvetix.android.dispensary.reviews.store

import melvetix.android.core.auth.user.FollowingService
import melvetix.android.core.network.clients.DispensaryApiClient
import melvetix.android.grox.state.PagingContext
import melvetix.android.state.CompositeAction
import melvetix.android.state.LoadState
import melvetix.mobile.models.review.DispensaryReview

internal class LoadNextDispensaryReviewsCommand(
  dispensarySlug: String,
  dispensaryApiClient: DispensaryApiClient,
  followingService: FollowingService,
  private val pagingContext: PagingContext
) : BaseLoadDispensaryReviewsCommand(
    dispensarySlug = dispensarySlug,
    dispensaryApiClient = dispensaryApiClient,
    pagingContext = pagingContext,
    followingService = followingService) {

  /**
   * Unlike the first load, this does not clear the error field.
   */
  override fun inProgressAction(): (oldState: DispensaryReviewsState) -> DispensaryReviewsState =
      SetDispensaryReviewPagingLoadState(loadState = LoadState.InProgress)

  /**
   * The factory has already advanced this context, and the append keeps its take and skip but
   * replaces its cursor. A failure still goes through the base error reducer, which sets the main
   * load state rather than the paging one.
   */
  override fun successAction(reviews: List<DispensaryReview>):
      (oldState: DispensaryReviewsState) -> DispensaryReviewsState =
      CompositeAction(
          SetDispensaryReviewPagingLoadState(loadState = LoadState.Success),
          AppendDispensaryReviewsAction(
              reviews = reviews,
              pagingContext = pagingContext))
}
