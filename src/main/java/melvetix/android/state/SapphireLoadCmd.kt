/*
 * Load command for SapphireLoadableState with fixed transitions: InProgress before loading, then
 * Success plus data for each emitted value, or an Error carrying the failure, after which the
 * stream completes.
 */
package melvetix.android.state

import io.reactivex.Observable

abstract class SapphireLoadCmd<DATA : Any, STATE : SapphireLoadableState<DATA>> : SapphireCommand<STATE> {

    override fun actions(): Observable<Function1<STATE, STATE>> =
        loadData()
            .map { successAction(it) }
            .onErrorReturn { errorAction(it) }
            .startWith(loadingAction())

    fun loadingAction(): Function1<STATE, STATE> =
        SapphireLoadableState.SetLoadStateAction(LoadState.InProgress)

    /**
     * Sets Success before the data, the reverse of AbsSapphireLoadCommand; as one composed
     * function, the result has both.
     */
    fun successAction(data: DATA): Function1<STATE, STATE> =
        CompositeAction(
            SapphireLoadableState.SetLoadStateAction(LoadState.Success),
            updateStateDataAction(data)
        )

    fun updateStateDataAction(data: DATA): Function1<STATE, STATE> =
        SapphireLoadableState.SetDataAction(data)

    fun errorAction(error: Throwable): Function1<STATE, STATE> =
        SapphireLoadableState.SetLoadStateAction(LoadState.Error(error))

    abstract fun loadData(): Observable<DATA>

}
