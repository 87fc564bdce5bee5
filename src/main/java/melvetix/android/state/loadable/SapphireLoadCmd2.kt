/*
 * Loads data and turns the outcome into transitions of a SapphireLoadableState2: first InProgress,
 * then one Success for each emitted item, or an Error if loading fails. Subclasses supply the
 * loading through loadData and the change to the wrapped state through updateDataAction. actions()
 * joins the two into one stream that a store can run.
 */
package melvetix.android.state.loadable

import io.reactivex.Observable
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand

abstract class SapphireLoadCmd2<T: Any, STATE: Any>
    : SapphireCommand<SapphireLoadableState2<STATE>> {
    abstract fun loadData(): Observable<out T>

    abstract fun updateDataAction(data: T): (STATE) -> STATE

    /**
     * startWith puts the InProgress action ahead of every result. onErrorReturn turns a failure
     * into a final Error action, so the stream completes instead of erroring.
     */
    override fun actions(): Observable<(SapphireLoadableState2<STATE>) -> SapphireLoadableState2<STATE>> =
            loadData()
                    .map(this::createSuccessAction)
                    .onErrorReturn(this::createErrorAction)
                    .startWith(createInitialAction())

    fun createSuccessAction(data: T): (SapphireLoadableState2<STATE>) -> SapphireLoadableState2<STATE> {
        return { state ->
            state.copy(
                    loadState = LoadState.Success,
                    wrappedState = updateDataAction(data)(state.wrappedState)
            )
        }
    }

    /**
     * wrappedState is left as it was, so data from an earlier success stays in place next to the
     * error.
     */
    fun createErrorAction(error : Throwable): (SapphireLoadableState2<STATE>) -> SapphireLoadableState2<STATE> {
        return { state -> state.copy(
                loadState = LoadState.Error(error)
        )}
    }

    private fun createInitialAction(): (SapphireLoadableState2<STATE>) -> SapphireLoadableState2<STATE> {
        return { state -> state.copy(loadState = LoadState.InProgress) }
    }
}
