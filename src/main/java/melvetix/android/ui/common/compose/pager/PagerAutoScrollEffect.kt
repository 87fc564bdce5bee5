/*
 * Calls onPageChanged only when the pager rests exactly on a page, by pairing the latest current
 * page with the latest offset and checking that the offset is zero.
 */
package melvetix.android.ui.common.compose.pager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.flow.combine

@Composable
fun PagerAutoScrollEffect(pagerState: PagerState, onPageChanged: (Int) -> Unit) {
    LaunchedEffect(pagerState) {
        combine(
            snapshotFlow { pagerState.currentPage },
            snapshotFlow { pagerState.currentPageOffset }
        ) { page, offset ->
            page to offset
        }
            .collect { (page, offset) ->
                if (offset == 0f) {
                    // The same page can be reported again when the pager is dragged and then
                    // settles back on it, because the offset change re-emits.
                    onPageChanged(page)
                }
            }
    }
}
