/*
 * Fixes the order of a load command's transitions and leaves each transition and the data source
 * to subclasses: loadingAction first, successAction per value, and errorAction in place of a
 * failure.
 */
package melvetix.android.state

import io.reactivex.Observable

abstract class BaseSapphireLoadCmd<DATA : Any, STATE> : SapphireCommand<STATE> {

    abstract fun loadingAction(): Function1<STATE, STATE>
    abstract fun successAction(data: DATA): Function1<STATE, STATE>
    abstract fun errorAction(error: Throwable): Function1<STATE, STATE>

    abstract fun loadData(): Observable<DATA>

    override fun actions(): Observable<Function1<STATE, STATE>> = loadData()
        .map { successAction(it) }
        .onErrorReturn { errorAction(it) }
        .startWith(loadingAction())
}
