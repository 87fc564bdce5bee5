/*
 * Builds a command's stream of reducers from an in-progress reducer plus the result of fetching
 * one strain's details by its slug. Subclasses supply the in-progress, success and error reducers
 * for their own state type.
 */
package melvetix.android.strains.store

import io.reactivex.Observable
import melvetix.android.core.network.clients.StrainApiClient
import melvetix.android.core.rx.plus
import melvetix.android.core.rx.toObservable
import melvetix.android.state.SapphireCommand
import melvetix.android.state.SapphireReducer
import melvetix.mobile.models.strain.Strain

abstract class AbsLoadStrainCommand<STATE : Any>(
    private val strainSlug: String,
    private val strainApiClient: StrainApiClient
) : SapphireCommand<STATE> {
    abstract fun onCreateInProgressAction(): SapphireReducer<STATE>
    abstract fun onCreateSuccessAction(strain: Strain): SapphireReducer<STATE>
    abstract fun onCreateErrorAction(error: Throwable): SapphireReducer<STATE>

    override fun actions(): Observable<SapphireReducer<STATE>> {
        return onCreateInProgressAction().toObservable().plus(loadStrain())
    }

    private fun loadStrain(): Observable<SapphireReducer<STATE>> {
        return strainApiClient.getStrainDetails(strainSlug)
            .toObservable()
            .map(this::onCreateSuccessAction)
            .onErrorReturn(this::onCreateErrorAction)
    }
}
