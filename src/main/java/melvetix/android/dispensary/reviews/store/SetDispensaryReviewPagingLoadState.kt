/*
 * Sets only the paging load state; next-page loads use it for their progress and success steps.
 */
package melvetix.android.dispensary.reviews.store

import melvetix.android.state.LoadState

internal class SetDispensaryReviewPagingLoadState(private val loadState: LoadState) :
    (DispensaryReviewsState) -> DispensaryReviewsState {
  override fun invoke(oldState: DispensaryReviewsState): DispensaryReviewsState =
      oldState.copy(pagingLoadState = loadState)
}
