/*
 * Fetches promotions and menu deals through MelvetixApiClient's Rx calls. Most methods pass their
 * arguments through unchanged. getPromotionsNearby packs its arguments into GetPromosParams, and
 * searchDeals converts the app's Sort values into MenuSort before searching.
 */
package melvetix.android.core.network.clients

import io.reactivex.Single
import javax.inject.Singleton
import melvetix.android.core.model.common.Sort
import melvetix.android.core.model.menu.SortOrder
import melvetix.android.core.network.apis.MelvetixVNextApi
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.dispensary.DispensaryPromotion
import melvetix.mobile.models.menu.DealFilters
import melvetix.mobile.models.menu.DealSearchResult
import melvetix.mobile.models.menu.MenuDeal
import melvetix.mobile.models.menu.MenuSort
import melvetix.mobile.models.menu.MenuSortOrder
import melvetix.mobile.networking.clients.MelvetixApiClient
import melvetix.mobile.networking.models.deals.GetPromosParams

@Singleton
class DealsApiClient(
    private val vNextApi: MelvetixVNextApi,
    private val melvetixApiClient: MelvetixApiClient
) {

    /**
     * When the device location is unknown, the search coordinate is also sent as the device
     * coordinate. take is the page size.
     */
    fun getPromotionsNearby(latLng: Coordinate, deviceLatLng: Coordinate?, take: Int, skip: Int): Single<List<DispensaryPromotion>> =
        melvetixApiClient.rxGetPromos(
            params = GetPromosParams(
                location = latLng,
                deviceLocation = deviceLatLng ?: latLng,
                take = take,
                skip = skip
            )
        )

    /**
     * Looks up a single promotion by its id, with no location involved.
     */
    fun getPromotion(id: String): Single<DispensaryPromotion> =
        melvetixApiClient.rxGetPromo(id)

    /**
     * Only the location is sent; this call takes no paging or filter arguments.
     */
    fun getFeaturedMenuDealsNearby(location: Coordinate): Single<List<MenuDeal>> =
        melvetixApiClient.rxGetFeaturedMenuDealsNearby(location)

    fun searchDeals(
        location: Coordinate,
        filters: DealFilters,
        sorts: List<Sort>,
        take: Int,
        skip: Int
    ): Single<DealSearchResult> {
        // Each Sort maps to exactly one MenuSort, so the order of sorts is kept and an empty list
        // gives an empty list. The name becomes the label and the key stays the key. Only
        // ASCENDING maps to ASC; any other order becomes DESC.
        val menuSorts = sorts.map {
            MenuSort(
                label = it.name,
                key = it.key,
                value = if (it.order == SortOrder.ASCENDING) MenuSortOrder.ASC else MenuSortOrder.DESC
            )
        }

        // The paging arguments follow the converted sorts, in take-then-skip order.
        return melvetixApiClient.rxSearchMenuDeals(location, filters, menuSorts, take, skip)
    }
}
