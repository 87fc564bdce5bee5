/*
 * State contract adding paging status and a context whose cursor locates the last page.
 */
package melvetix.android.grox.pageable

import melvetix.android.grox.loadable.LoadableState
import melvetix.android.state.LoadState

interface PageableState<S : PageableState<S, M>, M> : LoadableState<S, List<M>> {
  val pagingLoadState: LoadState
  val pagingContext: PagingContext

  /**
   * Cursor 10 until 15 yields items 10 through 14.
   */
  fun lastPage() = model.slice(pagingContext.cursor)

  fun update(
          pagingContext: PagingContext = this.pagingContext,
          pagingLoadState: LoadState = this.pagingLoadState
  ): S
}
