/*
 * Paging position in the state package; nextPage copies with page plus one, so page 0 with take 10
 * moves to skip 10.
 */
package melvetix.android.grox.state

import kotlin.ranges.IntRange

@Deprecated("")
data class PagingContext(
    val page: Int = 0,
    val take: Int = 10,
    val cursor: IntRange = IntRange.EMPTY
) {
    val skip: Int = page * take

    fun nextPage(): PagingContext = copy(page = page + 1)
}
