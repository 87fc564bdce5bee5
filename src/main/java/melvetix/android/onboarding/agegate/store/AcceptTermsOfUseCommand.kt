/*
 * Produces the state updates for accepting the terms of use. It first emits a reducer that sets
 * the load state to InProgress. After the current terms are fetched, it emits a reducer for
 * Success or Error. concatWith keeps InProgress ahead of the fetch result, and each fetched Terms
 * is saved to preferences before its Success reducer is emitted.
 */
package melvetix.android.onboarding.agegate.store

import io.reactivex.Observable

import java.time.ZonedDateTime

import melvetix.android.core.GeneralPrefsManager
import melvetix.android.core.model.legal.Terms
import melvetix.android.core.network.clients.LegalApiClient
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand

class AcceptTermsOfUseCommand(
    private val legalApiClient: LegalApiClient,
    private val generalPrefsManager: GeneralPrefsManager
) : SapphireCommand<AgeGateState> {

    override fun actions(): Observable<out (AgeGateState) -> AgeGateState> {
        return loading()
            .concatWith(loadTermsOfUse())
    }

    private fun loading(): Observable<(AgeGateState) -> AgeGateState> {
        return Observable.just(setAcceptedTermsOfUseLoadState(LoadState.InProgress))
    }

    private fun loadTermsOfUse(): Observable<(AgeGateState) -> AgeGateState> {
        return legalApiClient.getCurrentTerms()
            .doOnNext { saveAcceptedTerms(it) }
            .map { setAcceptedTermsOfUseLoadState(LoadState.Success) }
            .onErrorResumeNext { error: Throwable ->
                Observable.just(setAcceptedTermsOfUseLoadState(LoadState.Error(error)))
            }
    }

    /**
     * Stores the accepted version and country, clears the hasntSeenAgeGate flag, and stamps the
     * current zoned time as the last fetch.
     */
    internal fun saveAcceptedTerms(terms: Terms) {
        generalPrefsManager.hasntSeenAgeGate = false
        generalPrefsManager.termsOfUseAcceptedVersion = terms.version
        generalPrefsManager.termsOfUseAcceptedCountry = terms.country
        generalPrefsManager.lastFetchedTermsOfUse = ZonedDateTime.now()
    }

    /**
     * Returns a reducer that copies the state with only the load state changed.
     */
    private fun setAcceptedTermsOfUseLoadState(loadState: LoadState): (AgeGateState) -> AgeGateState {
        return { it.copy(acceptedTermsOfUseLoadState = loadState) }
    }
}
