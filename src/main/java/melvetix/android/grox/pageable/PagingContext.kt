/*
 * Paging position as a page index and a page size, with skip as the item offset.
 */
package melvetix.android.grox.pageable

import kotlin.ranges.IntRange

@Deprecated("")
data class PagingContext(
    val page: Int = 0,
    val take: Int = 10,
    val cursor: IntRange = IntRange.EMPTY
) {
    /**
     * Computed at construction and again by each copy: page 2 with take 10 gives skip 20.
     */
    val skip: Int = page * take

    fun nextPageContext(): PagingContext = copy(page = page + 1)
}
