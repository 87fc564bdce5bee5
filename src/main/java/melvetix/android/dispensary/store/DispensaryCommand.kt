/*
 * Shared helper that lets any dispensary command turn a throwable into an action setting the load
 * state to Error.
 */
package melvetix.android.dispensary.store

import melvetix.android.dispensary.core.DispensaryState
import melvetix.android.state.CompositeAction
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand

internal fun SapphireCommand<DispensaryState>.error(error: Throwable): (DispensaryState) -> DispensaryState = CompositeAction(
    SetDispensaryLoadStateAction(LoadState.Error(error))
)
