/*
 * Loads nearby dispensary promotions page by page around a search location and maps them into the
 * promos list of the deals-screen state. replaceDataAction overwrites the promos, appendPageAction
 * adds to them, and an empty page is treated as the end.
 */
package melvetix.android.deals.v3.state.commands

import melvetix.android.core.model.location.Location
import melvetix.android.core.network.clients.DealsApiClient
import melvetix.android.deals.v3.state.DealsScreenState
import melvetix.android.deals.v3.state.DealsScreenStateActions
import melvetix.android.deals.v3.state.appendPromos
import melvetix.android.state.loadable.SapphireLoadPageCmd2
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.models.dispensary.DispensaryPromotion

class LoadInStoreSpecialsCmd(
    private val dealsApiClient: DealsApiClient,
    private val searchLocation: Location,
    pagingContext: SapphirePagingContext
) : SapphireLoadPageCmd2<List<DispensaryPromotion>, DealsScreenState>(pagingContext = pagingContext) {

    /**
     * No device location is sent, so only the search location positions the query; take and skip
     * come from the paging context.
     */
    override fun loadPage() =
        dealsApiClient.getPromotionsNearby(
            latLng = searchLocation.latLng,
            deviceLatLng = null,
            take = pagingContext.take,
            skip = pagingContext.skip
        ).toObservable()


    override fun replaceDataAction(data: List<DispensaryPromotion>) = DealsScreenStateActions.setPromos(data)

    override fun appendPageAction(data: List<DispensaryPromotion>) = DealsScreenStateActions.appendPromos(data)

    override fun hasReachedEnd(data: List<DispensaryPromotion>) = data.isEmpty()
}
