/*
 * Builds a state-update function that replaces the paging context with its reset() result.
 */
package melvetix.android.finder.store

fun FinderStateActions.resetPagination() = { finderState: FinderState ->
    finderState.copy(paginationContext = finderState.paginationContext.reset())
}
