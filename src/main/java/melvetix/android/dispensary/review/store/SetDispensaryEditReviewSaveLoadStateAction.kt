/*
 * Reducer that replaces only saveLoadState with the given LoadState, such as InProgress or Success
 * from SaveReviewCommand.
 */
package melvetix.android.dispensary.review.store

import melvetix.android.state.LoadState

class SetDispensaryEditReviewSaveLoadStateAction(
    private val loadState: LoadState
) : Action<ComposeDispensaryReviewState> {
    override fun invoke(
        oldState: ComposeDispensaryReviewState
    ): ComposeDispensaryReviewState = oldState.copy(saveLoadState = loadState)
}
