/*
 * Reducer for a failed save: stores the throwable both as a view error and as the Error save
 * state, leaving other state fields unchanged.
 */
package melvetix.android.dispensary.review.store

import melvetix.android.core.ui.common.toViewError
import melvetix.android.state.LoadState

class SetDispensaryEditReviewErrorAction(
    private val throwable: Throwable
) : Action<ComposeDispensaryReviewState> {
    override fun invoke(
        oldState: ComposeDispensaryReviewState
    ): ComposeDispensaryReviewState = oldState.copy(
        error = throwable.toViewError(),
        saveLoadState = LoadState.Error(throwable)
    )
}
