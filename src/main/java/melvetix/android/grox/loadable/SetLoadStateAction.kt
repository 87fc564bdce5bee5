/*
 * Reducer that changes only a state's load state and keeps its model, through
 * LoadableState.update.
 */
package melvetix.android.grox.loadable

import melvetix.android.state.LoadState

class SetLoadStateAction<STATE : LoadableState<STATE, MODEL>, MODEL>(
    private val loadState: LoadState
) : (STATE) -> STATE {
    override fun invoke(oldState: STATE): STATE = oldState.update(loadState = loadState)
}
