/*
 * Draws a row of dot indicators for a Compose PagerState and supplies an effect that reports page
 * changes from the same state. The indicator colors its dots from currentPage on each
 * recomposition, while the effect watches currentPage and currentPageOffsetFraction together and
 * calls back only at zero offset.
 */
package melvetix.android.ui.botanic.compose.pager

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

/**
 * If no colors are passed, inactive dots use the active color at disabled alpha.
 */
@Composable
fun BotanicHorizontalPagerIndicator(
    state: PagerState,
    modifier: Modifier = Modifier,
    activeColor: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    inactiveColor: Color = activeColor.copy(alpha = ContentAlpha.disabled),
    ) {

    Row (
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // One 8dp circle is drawn per page, so a pageCount of zero leaves an empty row.
        repeat(state.pageCount) {
            Box(
                Modifier
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(
                        if (state.currentPage == it) activeColor
                        else inactiveColor
                    )
            )
        }
    }
}

// Reports the current page only once the pager has settled (no page offset).
@Composable
fun PageChangedEffect(
    state: PagerState,
    onPageChanged: (page: Int) -> Unit
) {
    // Keyed on pageCount, so the collector restarts whenever the page count changes.
    LaunchedEffect(state.pageCount) {
        // combine emits when either value changes, so dragging away from page 2 and settling back
        // on it reports 2 again.
        snapshotFlow { state.currentPage }
            .combine(
                snapshotFlow { state.currentPageOffsetFraction },
                { page, offset -> page to offset })
            .collect { (page, offset) ->
                if (offset == 0f)
                    onPageChanged(page)
            }

    }
}
