/*
 * Pairs data with its LoadState; newState copies the state, its defaults keeping whichever field
 * is not passed. Each of the two nested transitions uses it to replace exactly one field, either
 * the data or the load state.
 */
package melvetix.android.state

interface SapphireLoadableState<T> {

    val loadState: LoadState
    val data: T

    fun newState(loadState: LoadState = this.loadState, data: T = this.data): SapphireLoadableState<T>

    class SetLoadStateAction<T, STATE : SapphireLoadableState<T>>(private val loadState: LoadState) : Function1<STATE, STATE> {
        override fun invoke(oldState: STATE): STATE = oldState.newState(loadState = loadState) as STATE
    }

    class SetDataAction<T, STATE : SapphireLoadableState<T>>(private val data: T) : Function1<STATE, STATE> {
        override fun invoke(oldState: STATE): STATE = oldState.newState(data = data) as STATE
    }

}
