package melvetix.android.account.tabs.store

import io.reactivex.Observable
import io.reactivex.Single
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand

/**
 * Loads one page of a My Account tab through [call]. A later page ([append]) is added to the list, a
 * first page or a refresh replaces it; a failure keeps the list and records the error.
 */
class LoadDataCommand<DATA : Any>(
    private val call: () -> Single<MyAccountTabPage<DATA>>,
    private val page: Int,
    private val perPage: Int,
    private val append: Boolean = false,
) : SapphireCommand<MyAccountTabState<DATA>> {

    override fun actions(): Observable<out (MyAccountTabState<DATA>) -> MyAccountTabState<DATA>> =
        call().toObservable()
            .flatMap { result ->
                Observable.just<(MyAccountTabState<DATA>) -> MyAccountTabState<DATA>>(
                    if (append) AppendDataAction(result) else SetDataAction(result),
                    SetPaginationAction(page, perPage),
                    SetLoadStateAction(LoadState.Success),
                )
            }
            .onErrorReturn { SetErrorAction(it) }
            .startWith(SetLoadStateAction(LoadState.InProgress, refreshed = !append))
}
