/*
 * Builds the store's commands and injects the shared API client and following service, so callers
 * pass only a slug, a paging context or a review id. First-page and next-page loads differ in
 * where their result goes: the first replaces the list, the next appends to it.
 */
package melvetix.android.dispensary.reviews.store

import melvetix.android.core.auth.user.FollowingService
import melvetix.android.core.network.clients.DispensaryApiClient
import melvetix.android.grox.state.PagingContext
import melvetix.android.state.SapphireCommand

internal class DispensaryReviewsCommandFactory(
    private val dispensaryApiClient: DispensaryApiClient,
    private val followingService: FollowingService
) {
  fun loadCommand(slug: String, pagingContext: PagingContext):
      SapphireCommand<DispensaryReviewsState> =
      LoadDispensaryReviewsCommand(
          dispensarySlug = slug,
          dispensaryApiClient = dispensaryApiClient,
          pagingContext = pagingContext,
          followingService = followingService)

  /**
   * Callers pass the context of the page they already hold, because nextPage() is applied here;
   * passing an already advanced context would skip a page.
   */
  fun loadNextCommand(slug: String, pagingContext: PagingContext):
      SapphireCommand<DispensaryReviewsState> =
      LoadNextDispensaryReviewsCommand(
          dispensarySlug = slug,
          dispensaryApiClient = dispensaryApiClient,
          pagingContext = pagingContext.nextPage(),
          followingService = followingService)

  /**
   * Voting and flagging are built from the review id and the following service alone, with no slug
   * or API client.
   */
  fun voteCommand(reviewId: Long, upVote: Boolean): SapphireCommand<DispensaryReviewsState> =
      VoteDispensaryReviewCommand(
          reviewId = reviewId,
          upVote = upVote,
          followingService = followingService)

  fun flagCommand(reviewId: Long): SapphireCommand<DispensaryReviewsState> =
      FlagDispensaryReviewCommand(
          reviewId = reviewId,
          followingService = followingService)
}
