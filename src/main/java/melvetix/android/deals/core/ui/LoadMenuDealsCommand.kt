/*
 * Produces the state actions for loading one page of a dispensary's menu deals. It emits an
 * in-progress action first. It then requests the page using the paging context's skip and take,
 * and turns the reply into one combined action. A failed request also becomes a combined action,
 * so the returned stream completes instead of erroring.
 */
package melvetix.android.deals.core.ui

import io.reactivex.Observable
import io.reactivex.functions.Function
import melvetix.android.core.network.clients.DispensaryApiClient
import melvetix.android.state.CompositeAction
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand
import melvetix.android.state.SapphireLoadableState.SetLoadStateAction
import melvetix.android.state.pageable.SapphirePageableState.AppendDataAction
import melvetix.android.state.pageable.SapphirePageableState.SetPagingContextAction
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.models.menu.MenuDeal

class LoadMenuDealsCommand(
    private val apiClient: DispensaryApiClient,
    private val dispensarySlug: String,
    private val pagingContext: SapphirePagingContext
) : SapphireCommand<MenuDealsState> {
    /**
     * When an earlier page showed nothing more, nothing is emitted, not even in-progress.
     * concatWith subscribes to the request only after the in-progress action, so the load state
     * changes before the network call.
     */
    override fun actions(): Observable<out Function1<MenuDealsState, MenuDealsState>> =

        if (!pagingContext.hasMore)
            Observable.empty()
        else
            inProgress().concatWith(loadDeals())

    private fun inProgress(): Observable<Function1<MenuDealsState, MenuDealsState>> =
        Observable.just(SetLoadStateAction<List<MenuDeal>, MenuDealsState>(LoadState.InProgress))

    /**
     * Any client error is replaced by an action that sets hasMore to false and stores the error,
     * so later commands built from that context emit nothing.
     */
    private fun loadDeals(): Observable<out Function1<MenuDealsState, MenuDealsState>> =
        apiClient.getDeals(
            dispensarySlug = dispensarySlug,
            skip = pagingContext.skip,
            take = pagingContext.take
        )
            .toObservable()
            .map {
                // With take 20, a reply of 20 deals keeps hasMore true, while a reply of 7 sets it
                // false, so the next actions() call returns an empty stream.
                CompositeAction<MenuDealsState>(
                    AppendDataAction<MenuDeal, MenuDealsState>(it),
                    SetLoadStateAction<List<MenuDeal>, MenuDealsState>(LoadState.Success),
                    // A full page means more deals may follow
                    SetPagingContextAction<MenuDeal, MenuDealsState>(
                        pagingContext.copy(hasMore = it.size == pagingContext.take)
                    )
                )
            }
            .onErrorResumeNext(Function<Throwable, Observable<CompositeAction<MenuDealsState>>> { e ->
                Observable.just(
                    CompositeAction<MenuDealsState>(
                        SetPagingContextAction<MenuDeal, MenuDealsState>(pagingContext.copy(hasMore = false)),
                        SetLoadStateAction<List<MenuDeal>, MenuDealsState>(LoadState.Error(e))
                    )
                )
            })
}
