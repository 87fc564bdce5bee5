/*
 * Turns one page request into a stream of reducer actions for a pageable state. The first page
 * first emits an in-progress load state and then subscribes to the data source. Each emitted list
 * becomes one composite action: it replaces the data and sets success on the first page, or
 * appends the data on later pages, and in both cases it stores an updated paging context. A load
 * error becomes an error load state on the first page and ends silently on later pages.
 */
package melvetix.android.state.pageable

import io.reactivex.Observable
import melvetix.android.state.CompositeAction
import melvetix.android.state.LoadState
import melvetix.android.state.ReduceAction
import melvetix.android.state.SapphireCommand
import melvetix.android.state.SapphireLoadableState

class SapphireLoadPageCommand<T, STATE : SapphirePageableState<T>>(
    private val pagingContext: SapphirePagingContext,
    private val dataSource: SapphirePageDataSource<T>
) : SapphireCommand<STATE> {
    /**
     * Computed once from the constructor's page index, so every branch below follows the same
     * first-page rule.
     */
    private val isFirstPage = pagingContext.page == 0


    /**
     * concatWith subscribes to the load only after the loading action, so in-progress is always
     * reduced before any result.
     */
    override fun actions(): Observable<out ReduceAction<STATE>> =
        handleLoading()
            .concatWith(load())

    private fun load(): Observable<ReduceAction<STATE>> =
        dataSource.load(pagingContext)
            .map { handleLoadSuccess(it) }
            .onErrorResumeNext { error: Throwable -> handleLoadError(error) }


    private fun handleLoading(): Observable<ReduceAction<STATE>> =
        if (isFirstPage) {
            Observable.just(SapphireLoadableState.SetLoadStateAction(LoadState.InProgress))
        } else {
            Observable.empty()
        }


    private fun handleLoadSuccess(data: List<T>): ReduceAction<STATE> {
        val actions = ArrayList<ReduceAction<STATE>>()
        if (isFirstPage) {
            actions.add(SapphireLoadableState.SetDataAction(data))
            actions.add(SapphireLoadableState.SetLoadStateAction(LoadState.Success))
        } else {
            actions.add(SapphirePageableState.AppendDataAction(data))
        }
        // A full page means more items may follow
        val newPagingContext = pagingContext.copy(hasMore = data.size == pagingContext.take)
        // For example, take 10 with 7 items returns sets hasMore to false; the page index is not
        // advanced here.
        actions.add(SapphirePageableState.SetPagingContextAction(newPagingContext))

        return CompositeAction(actions)
    }

    /**
     * On later pages a failure completes the stream with no action, so existing items and the load
     * state stay as they were.
     */
    private fun handleLoadError(exception: Throwable): Observable<ReduceAction<STATE>> =
        if (isFirstPage) {
            Observable.just(SapphireLoadableState.SetLoadStateAction(LoadState.Error(exception)))
        } else {
            Observable.empty()
        }
}
