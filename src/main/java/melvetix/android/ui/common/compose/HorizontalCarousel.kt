/*
 * Stacks an optional header above either a loading indicator or a horizontally scrolling lazy row,
 * with 16dp between them. While isLoading is true the row is not composed at all, so items are
 * ignored until loading ends. Each visible entry is drawn by itemContent inside the lazy item
 * scope, with the caller's spacing and padding applied to the row.
 */
package melvetix.android.ui.common.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import melvetix.android.ui.botanic.compose.BotanicLoadingIndicator

@Suppress("LongParameterList")
@Composable
fun <T> HorizontalCarousel(
    header: @Composable (() -> Unit)? = null,
    isLoading: Boolean = false,
    items: List<T>,
    key: ((item: T) -> Any)? = null,
    itemContent: @Composable LazyItemScope.(item: T) -> Unit,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(16.dp),
    contentPadding: PaddingValues = PaddingValues(0.dp),
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        header?.invoke()

        if (isLoading) {
            BotanicLoadingIndicator()
        } else {
            LazyRow(
                contentPadding = contentPadding,
                horizontalArrangement = horizontalArrangement,
            ) {
                items(
                    count = items.size,
                    key = key?.let { key -> { index: Int -> key(items[index]) } },
                ) { index ->
                    itemContent(items[index])
                }
            }
        }
    }
}
