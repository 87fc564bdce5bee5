/*
 * Loads one promotion by its id for the deal details store.
 */
package melvetix.android.deals.details.store

import io.reactivex.Observable

import melvetix.android.core.network.clients.DealsApiClient
import melvetix.android.state.AbsSapphireLoadCommand
import melvetix.mobile.models.dispensary.DispensaryPromotion

class LoadDealCommand(
    private val dealId: String,
    private val apiClient: DealsApiClient
) : AbsSapphireLoadCommand<DispensaryPromotion, DealDetailsState>() {

    /**
     * Converts the client's result to an Observable, the type the base load command expects from
     * loadData.
     */
    override fun loadData(): Observable<DispensaryPromotion> =
            apiClient
                    .getPromotion(dealId)
                    .toObservable()
}
