/*
 * Base for commands that load data and turn the result into state-changing functions. Subclasses
 * supply loadData and updateDataAction, and may override the progress, success and error actions,
 * which by default return the state unchanged.
 */
package melvetix.android.grox.loadable

import io.reactivex.Observable
import melvetix.android.state.CompositeAction
import melvetix.android.state.SapphireCommand

abstract class LoadCommand<DATA, STATE : Any> : SapphireCommand<STATE> {
    abstract fun loadData(): Observable<DATA>

    abstract fun updateDataAction(data: DATA): (STATE) -> STATE

    /**
     * Emits inProgressAction first, then one composite action for each loaded value; an error ends
     * the stream with a single errorAction instead of propagating.
     */
    final override fun actions(): Observable<out (STATE) -> STATE> = loadData()
        .map<(STATE) -> STATE> { data ->
            CompositeAction<STATE>(successAction(), updateDataAction(data))
        }
        .onErrorReturn { t -> errorAction(t) }
        .startWith(inProgressAction())

    open fun successAction(): (STATE) -> STATE = { it }

    open fun inProgressAction(): (STATE) -> STATE = { it }

    open fun errorAction(exception: Throwable): (STATE) -> STATE = { it }

}
