/*
 * Wraps a LazyVerticalGrid so that onLoadMore runs when the user scrolls to its last item. A
 * coroutine keyed on the grid's own state turns scroll position and layout into an at-the-end
 * flag, and it calls back only as that flag turns true.
 */
package melvetix.android.ui.botanic.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

@Composable
fun LoadMoreLazyVerticalGrid(
  cells: GridCells,
  contentPadding: PaddingValues = PaddingValues(0.dp),
  verticalArrangement: Arrangement.Vertical = Arrangement.Top,
  horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
  content: LazyGridScope.() -> Unit,
  onLoadMore: () -> Unit
) {

  val state = rememberLazyGridState()

  // With 20 items, a last visible index of 19 maps to true; distinctUntilChanged makes onLoadMore
  // run once per false-to-true change, not on every frame.
  LaunchedEffect(state) {
    // Index of the last visible item, only once the grid has been scrolled
    snapshotFlow {
      // An unscrolled grid yields null, so items that fit on screen never trigger a load.
      if (state.firstVisibleItemIndex > 0 || state.firstVisibleItemScrollOffset > 0) {
        state.layoutInfo.visibleItemsInfo.lastOrNull()?.index
      }
      else
        null
    }
      .map { it != null && it >= state.layoutInfo.totalItemsCount - 1 }
      .distinctUntilChanged()
      .collect { if(it) onLoadMore() }
  }

  LazyVerticalGrid(
    columns = cells,
    state = state,
    contentPadding = contentPadding,
    verticalArrangement = verticalArrangement,
    horizontalArrangement = horizontalArrangement,
    content = content
  )
}
