/*
 * Shared reducers for the main load state. In-progress sets the state and clears any earlier
 * error. Error puts the throwable both in the load state and in the error action. Success changes
 * only the load state and leaves the error field as it is.
 */
package melvetix.android.dispensary.reviews.store

import melvetix.android.state.CompositeAction
import melvetix.android.state.LoadState

internal fun inProgress(): (oldState: DispensaryReviewsState) -> DispensaryReviewsState =
    CompositeAction(
        SetDispensaryReviewsLoadStateAction(LoadState.InProgress),
        SetDispensaryReviewsErrorAction(error = null))

internal fun success(): (oldState: DispensaryReviewsState) -> DispensaryReviewsState =
    SetDispensaryReviewsLoadStateAction(LoadState.Success)

internal fun error(error: Throwable): (oldState: DispensaryReviewsState) -> DispensaryReviewsState =
    CompositeAction(
        SetDispensaryReviewsLoadStateAction(LoadState.Error(error)),
        SetDispensaryReviewsErrorAction(error))
