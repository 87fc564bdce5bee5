/*
 * Command that loads a dispensary by slug plus its compliance rules and turns each stage into
 * store actions. actions() first emits an InProgress load state, then either one composite success
 * action or one error action. Only the dispensary fetch decides the outcome: a failed rules lookup
 * falls back to default rules, while a blank slug or failed fetch ends in an Error load state.
 */
package melvetix.android.dispensary.store

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import melvetix.android.core.GeneralPrefsManager
import melvetix.android.core.error.InvalidSlugException
import melvetix.android.core.network.clients.DispensaryApiClient
import melvetix.android.core.network.clients.rxGetComplianceRules
import melvetix.android.dispensary.core.DispensaryState
import melvetix.android.dispensary.core.DispensaryStateActions
import melvetix.android.state.CompositeAction
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand
import melvetix.mobile.models.ComplianceRules
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.networking.clients.MelvetixApiClient

internal class LoadDispensaryCommand(
    private val slug: String,
    private val dispensaryApiClient: DispensaryApiClient,
    private val generalPrefsManager: GeneralPrefsManager,
    private val melvetixApiClient: MelvetixApiClient
) : SapphireCommand<DispensaryState> {

    override fun actions(): Observable<out (DispensaryState) -> DispensaryState> {
        // concatWith keeps InProgress ahead of the result, because the data observable is
        // subscribed only after the first one completes.
        return handleInProgress().concatWith(handleLoadData())
    }

    private fun handleInProgress(): Observable<(DispensaryState) -> DispensaryState> {
        return Observable.just(SetDispensaryLoadStateAction(LoadState.InProgress))
    }

    private fun handleLoadData(): Observable<(DispensaryState) -> DispensaryState> {
        return loadDispensary()
            .toObservable()
            .flatMapSingle { dispensary ->
                loadComplianceRules(dispensary)
                    .map { rules -> Result(dispensary = dispensary, complianceRules = rules) }
                    .onErrorReturnItem(Result(dispensary = dispensary))
            }
            .map { handleSuccess(it) }
            .onErrorResumeNext(Function { handleError(it) })
    }

    private fun loadDispensary(): Single<Dispensary> {
        return if (slug.isBlank()) {
            Single.error(InvalidSlugException)
        } else {
            dispensaryApiClient.getDispensary(slug)
                .map { disablePickupIfInCanadaEh(it) }
        }
    }

    private fun loadComplianceRules(dispensary: Dispensary): Single<ComplianceRules> {
        val address = dispensary.address

        // Without an address there is no country and state to query; this error is caught by
        // onErrorReturnItem in handleLoadData.
        return if (address == null) {
            Single.error(
                IllegalArgumentException("Dispensary address is null.")
            )
        } else {
            melvetixApiClient.rxGetComplianceRules(address.country, address.state)
        }
    }

    /**
     * When the user is in Canada, reservations are turned off on the loaded dispensary; otherwise
     * it is returned unchanged.
     */
    private fun disablePickupIfInCanadaEh(dispensary: Dispensary) =
        when (generalPrefsManager.isUserInCanada) {
            true -> dispensary.copy(hasReservationsEnabled = false)
            false -> dispensary
        }

    /**
     * Success status, dispensary and rules are applied as one composite action.
     */
    private fun handleSuccess(result: Result): (DispensaryState) -> DispensaryState {
        return CompositeAction(
            SetDispensaryLoadStateAction(loadState = LoadState.Success),
            SetDispensaryAction(dispensary = result.dispensary),
            DispensaryStateActions.setComplianceRules(complianceRules = result.complianceRules)
        )
    }

    private fun handleError(error: Throwable): Observable<(DispensaryState) -> DispensaryState> {
        return Observable.just(SetDispensaryLoadStateAction(LoadState.Error(error)))
    }

    data class Result(
        val dispensary: Dispensary,
        val complianceRules: ComplianceRules = ComplianceRules()
    )
}
