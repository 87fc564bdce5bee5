/*
 * Fetches the current terms through MelvetixVNextApi and maps each TermsDTO to Terms.
 */
package melvetix.android.core.network

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Singleton
import melvetix.android.core.model.legal.Terms
import melvetix.android.core.network.model.legal.TermsDTO
import melvetix.android.core.network.model.legal.toTerms

@Singleton
class LegalApiClient(private val api: MelvetixVNextApi) {
    /**
     * Subscription, and so the upstream call and the mapping, happen on the RxJava io scheduler.
     */
    fun getCurrentTerms(): Observable<Terms> {
        return api
                .getCurrentTerms()
                .map(TermsDTO::toTerms)
                .subscribeOn(Schedulers.io())
    }
}
