package melvetix.android.ui.botanic.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * A LazyColumn that invokes [onLoadMore] when the end of the list is reached after the user has scrolled.
 * [startOffset] the index of the last visible item must be greater than this value. E.g. the first one has index 0.
 * [endOffset] defines how many items before the last element loading is triggered.
 * [state] allows you to provide your own ListState instance.
 */
@Composable
fun LoadMoreLazyColumn(
    modifier: Modifier = Modifier,
    startOffset: Int = 0,
    endOffset: Int = 0,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    state: LazyListState = rememberLazyListState(),
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(0.dp),
    content: LazyListScope.() -> Unit,
    onLoadMore: () -> Unit
) {
    LaunchedEffect(
        key1 = state,
        block = remember<suspend CoroutineScope.() -> Unit>(
            state,
            startOffset,
            endOffset,
            onLoadMore
        ) {
            {
                snapshotFlow {
                    // Emits null until the list has scrolled off its very top, so a list that
                    // already shows its end on first layout never triggers loading.
                    if (state.firstVisibleItemIndex > 0 || state.firstVisibleItemScrollOffset > 0) {
                        state.layoutInfo.visibleItemsInfo.lastOrNull()?.index
                    } else {
                        null
                    }
                }
                    .map {
                        // Index of the last item. With 20 items and endOffset 3 this is 19, giving
                        // a threshold of 16, so loading starts once index 16 is visible.
                        val itemCount = state.layoutInfo.totalItemsCount - 1
                        val itemCountWithOffset = itemCount - endOffset
                        it != null &&
                                it > startOffset &&
                                it >= (itemCountWithOffset)
                    }
                    .distinctUntilChanged()
                    .collect {
                        // Because of distinctUntilChanged, onLoadMore runs once per switch from
                        // false to true, not on every scroll frame. It fires again only after the
                        // condition turns false, e.g. when appended items raise the item count.
                        if (it) onLoadMore()
                    }
            }
        }
    )
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
        content = content
    )
}
