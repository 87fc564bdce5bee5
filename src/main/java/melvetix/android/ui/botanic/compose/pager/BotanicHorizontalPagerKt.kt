/*
 * Shows a horizontal pager at a fixed aspect ratio, with a page indicator below it when there are
 * two or more pages. With autoScroll on, each page that PageChangedEffect reports goes to
 * onPageChanged, cancels any pending timer and starts a coroutine that waits autoScrollInterval,
 * then animates to the next page, wrapping at the end. With autoScroll off, pages are only
 * forwarded when a callback is given.
 */
package melvetix.android.ui.botanic.compose.pager

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import melvetix.android.ui.botanic.compose.Botanic

/**
 * Milliseconds, since the interval is passed to delay.
 */
const val DEFAULT_AUTOSCROLL_INTERVAL = 5000L

@Composable
fun BotanicHorizontalPager(
    modifier: Modifier = Modifier,
    state: PagerState,
    autoScroll: Boolean = false,
    autoScrollInterval: Long = DEFAULT_AUTOSCROLL_INTERVAL,
    content: @Composable (index: Int) -> Unit,
    onPageChanged: ((Int) -> Unit)? = null
) {
    if (autoScroll) {
        val scope = rememberCoroutineScope()
        var job: Job? = remember { null }
        // Restart the auto-scroll timer whenever the page changes
        PageChangedEffect(state) {
            onPageChanged?.invoke(it)

            // Cancelling first keeps one timer pending, so a manual swipe restarts the countdown.
            job?.cancel()
            job = scope.launch {
                delay(autoScrollInterval)
                // Guards the modulo below, which would throw on zero pages.
                if (state.pageCount == 0) return@launch
                // With 3 pages, from page 2 this gives (2 + 1) % 3 = 0, back to the first page.
                val nextPage = (it + 1) % state.pageCount
                state.animateScrollToPage(nextPage)
            }
        }
    } else if (onPageChanged != null) {
        // Without auto-scroll the caller still learns each settled page.
        PageChangedEffect(state, onPageChanged)
    }

    val aspectRatio = 1.5953488f
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HorizontalPager(
            state = state,
            modifier = Modifier.aspectRatio(aspectRatio)
        ) { page -> content.invoke(page) }
        if (state.pageCount > 1) {
            BotanicHorizontalPagerIndicator(
                state = state,
                activeColor = Botanic.Color.marqueeAdIndicatorColor,
                inactiveColor = Botanic.Color.marqueeAdIndicatorColor.copy(alpha = 0.3f)
            )
        }
    }
}
