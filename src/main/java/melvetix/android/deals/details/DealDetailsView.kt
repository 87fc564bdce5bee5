/*
 * The contract the presenter drives: it receives the row list to render, exposes click streams for
 * retry, directions, view-dispensary and related deals, and takes navigation calls by address,
 * slug or deal id.
 */
package melvetix.android.deals.details

import io.reactivex.Observable
import melvetix.android.core.ui.rv.MappingModel
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.DispensaryPromotion

interface DealDetailsView {

    fun renderVMs(vms: List<MappingModel<*>>)

    fun observeRetryClick(): Observable<Unit>

    fun observeDispensaryDirectionsClick(): Observable<Dispensary>

    fun observeViewDispensaryClick(): Observable<Dispensary>

    fun goToDirections(address: String)

    fun goToDispensary(slug: String)

    fun goToDealDetails(dealId: String)

    fun observeDealClick(): Observable<DispensaryPromotion>
}
