/*
 * Loads one page and folds it into a SapphirePageableState2 together with its paging context.
 * Subclasses supply loadPage, how a page replaces or extends the data, and when the last page has
 * been reached. actions() emits nothing when the context has no more pages. Otherwise it emits
 * InProgress, then Success for each loaded page or Error on failure.
 */
package melvetix.android.state.loadable

import io.reactivex.Observable
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand
import melvetix.android.state.pageable.SapphirePagingContext

abstract class SapphireLoadPageCmd2<T: Any, STATE: Any>(
        val pagingContext: SapphirePagingContext
) : SapphireCommand<SapphirePageableState2<STATE>> {

    abstract fun loadPage() : Observable<out T>

    abstract fun appendPageAction(data: T): (STATE) -> STATE

    abstract fun replaceDataAction(data: T): (STATE) -> STATE

    abstract fun hasReachedEnd(data: T): Boolean

    /**
     * When hasMore is false the stream is empty, so the store sees no InProgress step and no
     * dispatch at all.
     */
    override fun actions(): Observable<(SapphirePageableState2<STATE>) -> SapphirePageableState2<STATE>> {
        if (!pagingContext.hasMore) {
            return Observable.empty()
        }

        return loadPage()
                .map(this::createSuccessAction)
                .onErrorReturn(this::createErrorAction)
                .startWith(createInitialAction())
    }

    /**
     * Stores this command's context at once, so while loading the state already describes the
     * requested page.
     */
    private fun createInitialAction(): (SapphirePageableState2<STATE>) -> SapphirePageableState2<STATE> {
        return { state ->
            state.copy(
                    loadState = LoadState.InProgress,
                    pagingContext = pagingContext
            )
        }
    }

    /**
     * A skip of 0 marks the first page, so its data replaces the old data; with skip 20 the page
     * is appended. hasMore becomes false once hasReachedEnd says so, which stops later commands
     * built from this context.
     */
    fun createSuccessAction(data: T): (SapphirePageableState2<STATE>) -> SapphirePageableState2<STATE> {
        return { state -> state.copy(
                loadState = LoadState.Success,
                pagingContext = pagingContext.copy(hasMore = !hasReachedEnd(data)),
                wrappedState = if (pagingContext.skip == 0)
                    replaceDataAction(data)(state.wrappedState)
                else
                    appendPageAction(data)(state.wrappedState)
        )}
    }

    /**
     * pagingContext keeps what the initial action stored, so hasMore is unchanged and the same
     * page can be requested again.
     */
    fun createErrorAction(error : Throwable): (SapphirePageableState2<STATE>) -> SapphirePageableState2<STATE> {
        return { state -> state.copy(
                loadState = LoadState.Error(error)
        )}
    }
}
