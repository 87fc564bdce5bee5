/*
 * Reports whether a quick-return element should show for a lazy list. The element counts as
 * visible after an upward scroll, but only once the first visible item index reaches the
 * threshold.
 */
package melvetix.android.core.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun QuickReturnEffect(
  state: LazyListState,
  threshold: Int,
  onVisibilityChange: (Boolean) -> Unit
) {
  val getLastFirstVisibleItemIndex = remember { mutableStateOf(state.firstVisibleItemIndex) }
  val getLastFirstVisibleItemScrollOffset =
    remember { mutableStateOf(state.firstVisibleItemScrollOffset) }
  val lastWasVisible = remember { mutableStateOf(false) }

  val isVisible = remember {
    derivedStateOf {
      val firstVisibleItemIndex = state.firstVisibleItemIndex
      val firstVisibleItemScrollOffset = state.firstVisibleItemScrollOffset

      // Within the same first item, an offset that did not grow means the list scrolled up or
      // stayed put; for example, offset 40 after 60 gives true. When the first item changes, the
      // previous direction is kept.
      val wasVisible: Boolean =
        if (firstVisibleItemIndex == getLastFirstVisibleItemIndex.value) {
          firstVisibleItemScrollOffset <= getLastFirstVisibleItemScrollOffset.value
        } else {
          lastWasVisible.value
        }

      // Stores this reading so the next calculation compares against it.
      getLastFirstVisibleItemScrollOffset.value = firstVisibleItemScrollOffset
      getLastFirstVisibleItemIndex.value = firstVisibleItemIndex
      lastWasVisible.value = wasVisible

      // Only consider visibility after the threshold
      firstVisibleItemIndex >= threshold && wasVisible
    }
  }

  // Runs on each recomposition of this composable, not only when the value changes.
  onVisibilityChange(isVisible.value)
}
