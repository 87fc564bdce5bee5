/*
 * Immutable state for a dispensary's review list. It holds the expanded review ids and separate
 * load states for the first load, paging and votes.
 */
package melvetix.android.dispensary.reviews.store

import melvetix.android.core.ui.common.ViewError
import melvetix.android.grox.state.PagableState
import melvetix.android.grox.state.PagingContext
import melvetix.android.state.LoadState
import melvetix.mobile.models.review.DispensaryReview

internal data class DispensaryReviewsState(
  val reviews: List<DispensaryReview> = emptyList(),
  val expandedReviewIds: Set<Long> = emptySet(),
  val loadState: LoadState = LoadState.Init,
  val viewError: ViewError? = null,
  val voteLoadState: LoadState = LoadState.Init,
  override val pagingContext: PagingContext = PagingContext(),
  override val pagingLoadState: LoadState = LoadState.Init
) : PagableState<DispensaryReview> {
  /**
   * Slices reviews by the cursor, so after 10 are appended to 20 this returns items 20 to 29. The
   * cursor must lie within reviews.
   */
  override fun currentPage(): List<DispensaryReview> = reviews.slice(pagingContext.cursor)

  companion object {
    // The store's starting state, with every field at its default.
    val NONE = DispensaryReviewsState()
  }
}
