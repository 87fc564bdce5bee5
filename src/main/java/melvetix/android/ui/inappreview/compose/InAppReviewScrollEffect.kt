package melvetix.android.ui.inappreview.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import kotlin.math.max
import melvetix.android.ui.inappreview.InAppReviewTracker

/**
 * Scroll effect for in-app review. This monitors scroll state once, when [LazyListState] is set.
 * So if you ever need a new [LazyListState], don't forget to update this too.
 */
@Composable
fun InAppReviewScrollEffect(state: LazyListState, tracker: InAppReviewTracker) {
  LaunchedEffect(state) {
    // snapshotFlow emits the initial false too, so the check also runs once at first composition.
    snapshotFlow { state.isScrollInProgress }.collect { isScrollInProgress ->
      if (!isScrollInProgress) {
        val lastIndex = max(0, state.layoutInfo.totalItemsCount - 1)
        // 10 items with index 4 first visible gives 4/9 ≈ 0.44; empty or single-item lists give
        // 0/0, which is NaN.
        val percentage = state.firstVisibleItemIndex.toFloat() / lastIndex
        tracker.onScroll(percentage)
        // onScroll must run first so onStopScroll sees the updated decision.
        tracker.onStopScroll()
      }
    }
  }
}
