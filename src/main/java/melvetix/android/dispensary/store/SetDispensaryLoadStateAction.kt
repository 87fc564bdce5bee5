/*
 * Reducer that replaces only the dispensary state's loadState, used for the InProgress, Success
 * and Error stages of loading.
 */
package melvetix.android.dispensary.store

import melvetix.android.dispensary.core.DispensaryState
import melvetix.android.state.LoadState

internal class SetDispensaryLoadStateAction(
    private val loadState: LoadState
) : (DispensaryState) -> DispensaryState {

    override fun invoke(oldState: DispensaryState): DispensaryState {
        return oldState.copy(loadState = loadState)
    }
}
