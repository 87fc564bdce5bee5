/*
 * Appends one fetched page of reviews after the ones already held and points the paging cursor at
 * just that page, keeping the rest of the given paging context.
 */
package melvetix.android.dispensary.reviews.store

import melvetix.android.grox.state.PagingContext
import melvetix.mobile.models.review.DispensaryReview

internal class AppendDispensaryReviewsAction(
  private val reviews: List<DispensaryReview>,
  private val pagingContext: PagingContext
) : (DispensaryReviewsState) -> DispensaryReviewsState {
  override fun invoke(oldState: DispensaryReviewsState): DispensaryReviewsState {
    // Old reviews stay first, so with 20 held and 10 fetched the list has 30 and the cursor is 20
    // until 30.
    val newReviews = oldState.reviews + reviews
    // The cursor covers only the reviews appended by this page.
    val newPagingContext = pagingContext.copy(
        cursor = oldState.reviews.size until newReviews.size
    )
    return oldState.copy(reviews = newReviews, pagingContext = newPagingContext)
  }
}
