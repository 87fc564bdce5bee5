/*
 * Reducer that returns a copy of the reviews state with only its loadState replaced by the given
 * value.
 */
package melvetix.android.dispensary.reviews.store

import melvetix.android.state.LoadState

internal class SetDispensaryReviewsLoadStateAction(
    private val loadState: LoadState
) : (DispensaryReviewsState) -> DispensaryReviewsState {

    override fun invoke(oldState: DispensaryReviewsState): DispensaryReviewsState {
        return oldState.copy(loadState = loadState)
    }
}
