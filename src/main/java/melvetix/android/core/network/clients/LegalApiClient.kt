/*
 * Wraps the terms endpoints of MelvetixVNextApi. Each call converts the response DTO into the
 * Terms model, and subscription and mapping work runs on the IO scheduler.
 */
package melvetix.android.core.network.clients

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Singleton
import melvetix.android.core.model.legal.Terms
import melvetix.android.core.network.apis.MelvetixVNextApi
import melvetix.android.core.network.model.legal.AcceptedTermsRequestDTO
import melvetix.android.core.network.model.legal.toTerms

@Singleton
class LegalApiClient(
    private val api: MelvetixVNextApi
) {

    fun getCurrentTerms(): Observable<Terms> = api.getCurrentTerms()
        .map { it.toTerms() }
        .subscribeOn(Schedulers.io())

    /**
     * Sends the accepted version inside an AcceptedTermsRequestDTO and emits the Terms the server
     * returns, mapped the same way as getCurrentTerms.
     */
    fun acceptCurrentTerms(acceptedVersion: Int): Observable<Terms> = api.setCurrentTerms(AcceptedTermsRequestDTO(acceptedVersion))
        .map { it.toTerms() }
        .subscribeOn(Schedulers.io())

}
