/*
 * Reducer that sets the reviews state's viewError from a throwable; a null error clears the shown
 * error instead of keeping it.
 */
package melvetix.android.dispensary.reviews.store

import melvetix.android.core.ui.common.toViewError

internal class SetDispensaryReviewsErrorAction(
    private val error: Throwable?
) : (DispensaryReviewsState) -> DispensaryReviewsState {

    override fun invoke(oldState: DispensaryReviewsState): DispensaryReviewsState {
        return oldState.copy(
            viewError = error?.toViewError()
        )
    }
}
