/*
 * Reducer storing the given context with a cursor spanning the next page's positions.
 */
package melvetix.android.grox.pageable

internal class UpdatePagingContextAction<S : PageableState<S, M>, M>(
        private val pagingContext: PagingContext,
        private val nextPageSize: Int
) : (S) -> S {
  override fun invoke(oldState: S): S {
    val oldPageCursorEndInclusive = oldState.model.size
    // Model size 20, page of 5: cursor 20 until 25.
    val newPageCursorEndExclusive = oldPageCursorEndInclusive + nextPageSize
    return oldState.update(
            pagingContext = pagingContext.copy(
                    cursor = oldPageCursorEndInclusive until newPageCursorEndExclusive))
  }
}
