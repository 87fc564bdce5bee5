/*
 * Subclasses supply loadNextPage; actions() requests the page after the constructor's context and
 * maps results and errors to the state changes listed below.
 */
package melvetix.android.grox.pageable

import io.reactivex.Observable
import melvetix.android.state.CompositeAction
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand

/**
 * Implement LoadNextPageCommand to have these state changes processed:
 * First: SetPagingLoadStateAction(InProgress)
 * Then: CompositeAction(SetPagingLoadStateAction(Success), UpdatePagingContextAction(), AppendPageAction())
 * Or: SetPagingLoadStateAction(Error)
 */
abstract class LoadNextPageCommand<S : PageableState<S, M>, M>(
  private val currentPageContext: PagingContext
) : SapphireCommand<S> {
  override fun actions(): Observable<out (S) -> S> {
    // startWith keeps the in-progress action ahead of any load emission.
    return load().startWith(inProgress())
  }

  abstract fun loadNextPage(nextPage: PagingContext): Observable<List<M>>

  private fun inProgress(): (S) -> S = SetPagingLoadStateAction<S, M>(LoadState.InProgress)

  private fun load(): Observable<(S) -> S> {
    // One context serves both the request and UpdatePagingContextAction.
    val nextPageContext = currentPageContext.nextPageContext()
    // onErrorReturn turns failure into an action, so the stream completes normally.
    return loadNextPage(nextPageContext)
            .map<(S) -> S> {
              // UpdatePagingContextAction reads the model size, so it must see the list before
              // AppendPageAction grows it.
              CompositeAction<S>(
                      SetPagingLoadStateAction<S, M>(LoadState.Success),
                      UpdatePagingContextAction<S, M>(nextPageContext, it.size),
                      AppendPageAction<S, M>(it)
              )
            }
            .onErrorReturn { SetPagingLoadStateAction<S, M>(LoadState.Error(it)) }
  }
}
