/*
 * Reducer that replaces only the reviews state's voteLoadState, which tracks a vote request apart
 * from the page loadState.
 */
package melvetix.android.dispensary.reviews.store

import melvetix.android.state.LoadState

internal class SetDispensaryReviewsVoteLoadStateAction(
    private val loadState: LoadState
) : (DispensaryReviewsState) -> DispensaryReviewsState {

    override fun invoke(oldState: DispensaryReviewsState): DispensaryReviewsState {
        return oldState.copy(voteLoadState = loadState)
    }
}
