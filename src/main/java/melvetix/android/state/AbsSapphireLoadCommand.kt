/*
 * Builds the transition stream for a SapphireLoadableState load: InProgress first, then data plus
 * Success for each loaded value, or a single Error transition when loadData fails.
 */
package melvetix.android.state

import io.reactivex.Observable

abstract class AbsSapphireLoadCommand<T : Any, STATE : SapphireLoadableState<T>> : BaseSapphireLoadCmd<T, STATE>() {

    override fun actions(): Observable<Function1<STATE, STATE>> = load()
        .startWith(loadingAction())

    override fun loadingAction(): Function1<STATE, STATE> =
        SapphireLoadableState.SetLoadStateAction(LoadState.InProgress)

    /**
     * The data is stored before Success is set, inside one function, so a state produced by this
     * action never has Success without the data.
     */
    override fun successAction(data: T): Function1<STATE, STATE> =
        CompositeAction(
            SapphireLoadableState.SetDataAction(data),
            SapphireLoadableState.SetLoadStateAction(LoadState.Success)
        )

    override fun errorAction(error: Throwable): Function1<STATE, STATE> =
        SapphireLoadableState.SetLoadStateAction(LoadState.Error(error))

    private fun load(): Observable<Function1<STATE, STATE>> = loadData()
        .map { successAction(it) }
        .onErrorReturn { errorAction(it) }

}
