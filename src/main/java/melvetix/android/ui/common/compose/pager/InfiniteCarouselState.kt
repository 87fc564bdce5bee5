package melvetix.android.ui.common.compose.pager

import androidx.compose.foundation.pager.PagerState

class InfiniteCarouselState(
    val itemCount: Int
) {
    // Determine an arbitrary starting page for the pager to start looping from.
    // For example, start from the middle of the Int.MAX_VALUE range.
    private val startPagerIndex = if (itemCount > 1) Int.MAX_VALUE / 2 else 0

    val pagerState = PagerState(
        currentPage = startPagerIndex,
        currentPageOffsetFraction = 0f,
        pageCount = { pagerCount }
    )

    /**
     * Read once at construction and never updated; use currentPagerIndex for the live page.
     */
    val currentPage: Int

    init {
        // Page of the pager at construction time.
        currentPage = pagerState.currentPage
    }

    // Calculate a large number for pagerCount to allow seamless and essentially infinite looping.
    // If itemCount is 0 or 1, pagerCount is itemCount.
    val pagerCount: Int = if (itemCount > 1) Int.MAX_VALUE else itemCount

    /**
     * Calculates the actual item index from the pager's internal index.
     * This accounts for the infinite scrolling logic.
     */
    fun getItemIndex(pagerIndex: Int): Int {
        // pagerCount is Int.MAX_VALUE only when itemCount > 1, so floorMod never gets 0 here. With
        // itemCount 3, startPagerIndex + 4 gives item 1 and startPagerIndex - 1 gives item 2.
        return if (pagerCount == Int.MAX_VALUE) {
            // Offset by the start index and wrap into 0 until itemCount.
            (pagerIndex - startPagerIndex).floorMod(itemCount)
        } else {
            pagerIndex // If not truly infinite (e.g., only one item), directly use pagerIndex
        }
    }

    /**
     * Exposes the current item index based on the pager's state.
     */
    val currentItemIndex: Int
        get() = getItemIndex(pagerState.currentPage)

    /**
     * Exposes the current pager index directly.
     */
    val currentPagerIndex: Int
        get() = pagerState.currentPage

    /**
     * Animates the pager to the target page.
     * This function delegates the call to the underlying pagerState.
     */
    suspend fun animateScrollToPage(page: Int, pageOffset: Float = 0f) {
        pagerState.animateScrollToPage(page, pageOffset)
    }
}

/**
 * Extension function to safely apply modulo for both positive and negative numbers.
 * Returns the receiver unchanged when [other] is 0.
 */
private infix fun Int.floorMod(other: Int): Int {
    if (other == 0) return this
    val r = this % other
    // When the signs differ and the remainder is nonzero, shift it into range: -1 % 3 is -1, plus
    // 3 gives 2.
    return if (r != 0 && (this xor other) < 0) r + other else r
}
