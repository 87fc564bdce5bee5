/*
 * Reducer that replaces only the load state and keeps every other field.
 */
package melvetix.android.finder.store

import melvetix.android.state.LoadState

class SetLoadState(private val newState: LoadState) : (FinderState) -> FinderState {

    override fun invoke(oldState: FinderState): FinderState {
        return oldState.copy(loadState = newState)
    }
}
