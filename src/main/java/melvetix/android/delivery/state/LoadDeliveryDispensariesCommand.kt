/*
 * Fetches one page of delivery dispensaries near a location and turns the response into
 * state-update functions emitted as a stream. A fresh load emits an in-progress update first, then
 * one composite success update that replaces the stores. A load-more emits only the success
 * update, which appends stores. Any failure becomes a single error load-state update, so the
 * stream completes instead of erroring. The paging context given in is written back with hasMore
 * recomputed.
 */
package melvetix.android.delivery.state

import io.reactivex.Observable

import melvetix.android.core.network.clients.rxGetDispensaries
import melvetix.android.delivery.DeliveryListState
import melvetix.android.delivery.DeliveryListStateActions
import melvetix.android.delivery.addSponsoredStores
import melvetix.android.delivery.addStores
import melvetix.android.state.CompositeAction
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.models.dispensary.DispensariesV3Response
import melvetix.mobile.models.ordering.OrderMethod
import melvetix.mobile.networking.clients.MelvetixApiClient

internal class LoadDeliveryDispensariesCommand(
    private val apiClient: MelvetixApiClient,
    private val countryCode: String,
    private val location: DeliveryListLocation,
    private val pagingContext: SapphirePagingContext,
    private val loadMore: Boolean = false
) : SapphireCommand<DeliveryListState> {
    override fun actions(): Observable<Function1<DeliveryListState, DeliveryListState>> {
        // Errors from both the request and the mapping are caught, because onErrorResumeNext comes
        // after map.
        val actions = loadData()
            .map { results -> successAction(results) }
            .onErrorResumeNext { error: Throwable ->
                Observable.just(DeliveryListStateActions.setLoadState(LoadState.Error(error)))
            }
        // Only a fresh load shows the in-progress state; loading more pages does not.
        if (loadMore) {
            return actions
        }
        return actions.startWith(DeliveryListStateActions.setLoadState(LoadState.InProgress))
    }

    private fun loadData(): Observable<DispensariesV3Response> {
        // Take and skip are used exactly as given, so the caller must advance skip before a
        // load-more.
        return apiClient.rxGetDispensaries(
            take = pagingContext.take,
            skip = pagingContext.skip,
            coordinate = location.latLng,
            countryCode = countryCode,
            orderMethod = OrderMethod.DELIVERY
        ).toObservable()
    }

    private fun successAction(results: DispensariesV3Response): Function1<DeliveryListState, DeliveryListState> {
        // Bundles all five updates into one state function, so a single emission carries load
        // state, count, paging and both store lists.
        return CompositeAction(
            mutableListOf(
                DeliveryListStateActions.setLoadState(LoadState.Success),
                DeliveryListStateActions.setTotalStoreCount(results.storesCount),
                DeliveryListStateActions.setPagingContext(
                    pagingContext.copy(
                        hasMore = results.stores.size >= pagingContext.take
                    )
                ),
                results.stores.let { stores ->
                    if (loadMore) {
                        // Appending keeps the earlier pages, while a fresh load replaces them so
                        // stores from an earlier load are dropped.
                        DeliveryListStateActions.addStores(stores)
                    } else {
                        DeliveryListStateActions.setStores(stores)
                    }
                },
                results.sponsoredStores.let { sponsoredStores ->
                    if (loadMore) {
                        // Sponsored stores follow the same rule as regular stores: appended on
                        // load-more, replaced on a fresh load.
                        DeliveryListStateActions.addSponsoredStores(sponsoredStores)
                    } else {
                        DeliveryListStateActions.setSponsoredStores(sponsoredStores)
                    }
                }
            )
        )
    }
}
