/*
 * Produces the state actions for loading one page of a dispensary's promotions, keyed by a numeric
 * dispensary id. An in-progress action comes first. The client is then asked for the page at the
 * context's skip and take. Success is folded into one combined action that appends the page, marks
 * success and records whether more may follow. A failure is folded into one combined action that
 * stops paging and stores the error, so subscribers never see an error signal.
 */
package melvetix.android.deals.core.ui.promos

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
import melvetix.mobile.models.dispensary.DispensaryPromotion

class LoadDispensaryPromosCommand(
    private val apiClient: DispensaryApiClient,
    private val dispensaryId: Long,
    private val pagingContext: SapphirePagingContext
) : SapphireCommand<DispensaryPromotionsState> {
    /**
     * An exhausted context yields an empty stream, leaving state untouched. Otherwise concatWith
     * delays the request until the in-progress action has been emitted.
     */
    override fun actions(): Observable<out Function1<DispensaryPromotionsState, DispensaryPromotionsState>> =
            if (!pagingContext.hasMore) Observable.empty()
            else
                inProgress().concatWith(loadPromos())

    private fun inProgress(): Observable<Function1<DispensaryPromotionsState, DispensaryPromotionsState>> =
            Observable.just(SetLoadStateAction<List<DispensaryPromotion>, DispensaryPromotionsState>(LoadState.InProgress))

    /**
     * Only the single reply is mapped, so a successful load emits exactly two actions in total,
     * in-progress then the combined result.
     */
    private fun loadPromos(): Observable<out Function1<DispensaryPromotionsState, DispensaryPromotionsState>> =
            apiClient.getPromotions(dispensaryId, skip = pagingContext.skip, take = pagingContext.take)
                    .toObservable()
                    .map {
                        // With take 10, ten promotions keep hasMore true, but four set it false,
                        // so the next command built from that context emits nothing.
                        CompositeAction<DispensaryPromotionsState>(
                                AppendDataAction<DispensaryPromotion, DispensaryPromotionsState>(it),
                                SetLoadStateAction<List<DispensaryPromotion>, DispensaryPromotionsState>(LoadState.Success),
                                // A full page means more promotions may follow
                                SetPagingContextAction<DispensaryPromotion, DispensaryPromotionsState>(pagingContext.copy(hasMore = it.size == pagingContext.take))
                        )
                    }
                    .onErrorResumeNext(Function<Throwable, Observable<CompositeAction<DispensaryPromotionsState>>> { e ->
                        Observable.just(
                                CompositeAction<DispensaryPromotionsState>(
                                        SetPagingContextAction<DispensaryPromotion, DispensaryPromotionsState>(
                                                pagingContext.copy(hasMore = false)
                                        ),
                                        SetLoadStateAction<List<DispensaryPromotion>, DispensaryPromotionsState>(LoadState.Error(e))
                                )
                        )
                    })
}
