/*
 * State contract for paged content: the current page of models, with its paging position and load
 * state.
 */
package melvetix.android.grox.state

import melvetix.android.state.LoadState

interface PagableState<MODEL> {

    fun currentPage(): List<MODEL>

    val pagingContext: PagingContext
    val pagingLoadState: LoadState
}
