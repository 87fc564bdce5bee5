/*
 * Reducer that swaps in a new paging load state, keeping the current paging context.
 */
package melvetix.android.grox.pageable

import melvetix.android.state.LoadState

internal class SetPagingLoadStateAction<S : PageableState<S, M>, M>(
  private val loadState: LoadState
) : (S) -> S {
  override fun invoke(oldState: S): S {
    return oldState.update(pagingLoadState = loadState)
  }
}
