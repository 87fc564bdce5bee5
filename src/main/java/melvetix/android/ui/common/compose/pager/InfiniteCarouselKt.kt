package melvetix.android.ui.common.compose.pager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.combine

/**
 * An infinite-scrolling carousel (horizontal pager) that repeats content.
 *
 * Renders a [HorizontalPager] backed by an [InfiniteCarouselState] to provide
 * pseudo-infinite paging semantics. Each page calls [content] with the logical item
 * index to display.
 *
 * - [state]: The carousel state controlling paging and index resolution.
 * - [modifier]: Modifier applied to the pager.
 * - [content]: Composable that renders the UI for a given item index.
 */
@Composable
fun InfiniteCarousel(
    state: InfiniteCarouselState,
    modifier: Modifier = Modifier,
    content: @Composable (Int) -> Unit,
) {
    // The pager runs over pagerCount pages rather than itemCount, and each page is mapped back to
    // an item below.
    HorizontalPager(
        modifier = modifier,
        state = state.pagerState,
    ) { page ->
        val idx = state.getItemIndex(page)
        // content receives the item index, not the page index, so several pages can render the
        // same item.
        content(idx)
    }
}

/**
 * A simple circular indicator row for an [InfiniteCarouselState].
 *
 * Displays one dot per item; the current item is highlighted with
 * [activeColor] and others with [inactiveColor]. Colors default to values
 * derived from the ambient content color and alpha.
 *
 * - [pagerState]: The carousel state providing the item count and current index.
 * - [modifier]: Modifier applied to the indicator row container.
 * - [activeColor]: Color for the active item indicator.
 * - [inactiveColor]: Color for inactive item indicators.
 */
@Composable
fun InfiniteCarouselIndicator(
    pagerState: InfiniteCarouselState,
    modifier: Modifier = Modifier,
    activeColor: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    inactiveColor: Color = activeColor.copy(alpha = ContentAlpha.disabled),
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // There is one dot per item, not per page. An itemCount of 0 draws no dots.
        for (i in 0..<pagerState.itemCount) {
            val activeItem = pagerState.currentItemIndex == i
            val size = 8.dp
            val color = if (activeItem) activeColor else inactiveColor
            val indicatorModifier = Modifier
                .size(size)
                .clip(CircleShape)
                .background(color)
            Box(modifier = indicatorModifier)
        }
    }
}

/**
 * Emits the resolved item index when the pager reaches a "settled" page.
 *
 * Observes both [PagerState.currentPage] and [PagerState.currentPageOffsetFraction]
 * within a single coroutine.
 * When the page offset is exactly 0, invokes [onPageChanged]
 * with the index returned by [InfiniteCarouselState.getItemIndex].
 *
 * Use this to synchronize UI state (like indicators) with the carousel position.
 *
 * - [pagerState]: The infinite carousel state to observe.
 * - [onPageChanged]: Callback invoked with the logical item index after a settle.
 */
@Composable
fun InfiniteCarouselPageChangedEffect(
    pagerState: InfiniteCarouselState,
    onPageChanged: (idx: Int) -> Unit,
) {
    LaunchedEffect(pagerState) {
        // Both flows must have emitted once before combine produces anything, and each
        // snapshotFlow skips repeated equal values, so a new pair appears whenever either the page
        // or the offset changes.
        combine(
            snapshotFlow { pagerState.pagerState.currentPage },
            snapshotFlow { pagerState.pagerState.currentPageOffsetFraction },
        ) { page, offset -> page to offset }
            .collect { (currentPage, offset) ->
                // Snapped on a page boundary; emit the corresponding item index.
                if (offset == 0f) {
                    // Firing only at an offset of exactly 0 keeps drags and animations from
                    // producing callbacks. A drag that returns to the same page brings the offset
                    // back to 0, so the same index can be delivered more than once, and callers
                    // must accept repeats.
                    val idx = pagerState.getItemIndex(currentPage)
                    onPageChanged(idx)
                }
            }
    }
}
