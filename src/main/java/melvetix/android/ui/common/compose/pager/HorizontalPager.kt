/*
 * Compose helpers for a foundation PagerState. The indicator draws one 8dp circle per page in a
 * row, colouring only the current page with activeColor. By default the inactive colour is
 * activeColor at disabled alpha. PageChangedEffect watches the current page and the scroll offset
 * together and forwards the page to a callback whenever the pager is at rest.
 */
package melvetix.android.ui.common.compose.pager

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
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

@ExperimentalFoundationApi
@Composable
fun HorizontalPagerIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    activeColor: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    inactiveColor: Color = activeColor.copy(alpha = ContentAlpha.disabled)
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Dots are rebuilt from pageCount and currentPage on each recomposition, so the highlight
        // moves as soon as currentPage changes, which can happen mid-swipe.
        repeat(pagerState.pageCount) { iteration ->
            val color = if (pagerState.currentPage == iteration) activeColor else inactiveColor
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(color)
            )

        }
    }
}

// Reports the current page only once the pager has settled (no scroll offset).
@ExperimentalFoundationApi
@Composable
fun PageChangedEffect(
    pagerState: PagerState,
    onPageChanged: (Int) -> Unit
) {
    // Keyed on pageCount, so collection restarts whenever the number of pages changes.
    LaunchedEffect(pagerState.pageCount) {
        snapshotFlow { pagerState.currentPage }
            .combine(snapshotFlow { pagerState.currentPageOffsetFraction }, ::Pair)
            .collect { (currentPage, offset) ->
                if (offset == 0f) {
                    // combine emits when either value changes, so a drag that snaps back to the
                    // same page takes the offset 0 → 0.3 → 0 and reports that page again; the
                    // first emission after launch also reports the starting page.
                    onPageChanged(currentPage)
                }
            }
    }
}
