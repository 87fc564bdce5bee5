/*
 * Calls onPageChanged with the pager's current page each time it changes, and restarts collection
 * when a different pagerState is passed.
 */
package melvetix.android.ui.common.compose.pager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun PagerPageChangedEffect(pagerState: PagerState, onPageChanged: (Int) -> Unit) {
    LaunchedEffect(pagerState) {
        // Emits the initial page first, then only values that differ from the previous one.
        snapshotFlow { pagerState.currentPage }
            .onEach { page ->
                onPageChanged(page)
            }
            .collect()
    }
}
