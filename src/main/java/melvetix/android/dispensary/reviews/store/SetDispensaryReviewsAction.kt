/*
 * Replaces the whole review list and paging context with a fresh first page. It also clears the
 * expanded ids, because they refer to the list being replaced.
 */
package melvetix.android.dispensary.reviews.store

import melvetix.android.grox.state.PagingContext
import melvetix.mobile.models.review.DispensaryReview

internal class SetDispensaryReviewsAction(
  private val reviews: List<DispensaryReview>,
  private val pagingContext: PagingContext
) : (DispensaryReviewsState) -> DispensaryReviewsState {
  override fun invoke(oldState: DispensaryReviewsState): DispensaryReviewsState =
      oldState.copy(
          reviews = reviews,
          expandedReviewIds = emptySet(),
          pagingContext = pagingContext
      )
}
