/*
 * Page position counted in whole pages of take items; skip is derived, so page 2 with take 10
 * gives skip 20.
 */
package melvetix.android.state.pageable

data class SapphirePagingContext(val page: Int = 0, val take: Int = 10, val hasMore: Boolean = true) {
    companion object {
        /**
         * Integer division drops partial pages, so skip 25 with take 10 gives page 2.
         */
        fun fromSkip(skip: Int = 0, take: Int = 10, hasMore: Boolean = true) =
            SapphirePagingContext(skip / take, take = take, hasMore = hasMore)
    }

    val skip: Int
        get() = page * take

    fun nextPage(): SapphirePagingContext = copy(page = page + 1)

    fun reset(): SapphirePagingContext = copy(page = 0, hasMore = true)

}
