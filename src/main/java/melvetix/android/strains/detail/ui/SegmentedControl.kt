/*
 * Renders a horizontally scrolling row of text pills where one option is highlighted at a time.
 * SegmentedControl holds the selected index in local state, starting at the first option. On a tap
 * it reports the option to the caller and then moves the highlight. SegmentedControlItem draws one
 * pill from a title and a selected flag. Options only need to supply a title through
 * SegmentOption.
 */
package melvetix.android.strains.detail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText

@Composable
internal fun <T: SegmentOption> SegmentedControl(options: List<T>, segmentSelected: (T) -> Unit) {
    // Index into options; remember has no key, so it is not reset when options changes, and an
    // index past the end highlights nothing.
    var currentIndex by remember { mutableStateOf(0) }

    val lazyState = rememberLazyListState()
    LazyRow(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        state = lazyState,
        horizontalArrangement = Arrangement.spacedBy(12.5.dp)
    ) {
        // Titles act as item keys, so they must be unique within options.
        itemsIndexed(
            options, key = { _, item -> item.title }) { index, item ->
            SegmentedControlItem(
                title = item.title,
                selected = index == currentIndex
            ) {
                // The caller is notified before the highlight moves, and tapping the already
                // selected pill still calls segmentSelected.
                segmentSelected(item)
                currentIndex = index
            }
        }
    }
}

@Composable
fun SegmentedControlItem(title: String, selected: Boolean, onClick: () -> Unit) {
    // Selected pills get a 32dp rounded charcoal background with white text; others are a plain
    // rectangle on the surface background with green text.
    val shape = if (selected) RoundedCornerShape(32.dp) else RectangleShape
    val background = if (selected) {
        Botanic.Color.charcoal
    } else {
        Botanic.Color.surfaceBackground
    }
    val textColor = if (selected) {
        Botanic.Color.melvetixWhite
    } else {
        Botanic.Color.green
    }

    // Clickable comes after both paddings, so taps register only inside them while the background
    // fills the padded area.
    Box(Modifier
        .background(
            color = background, shape = shape
        )
        .padding(vertical = 4.dp)
        .padding(horizontal = 8.dp)
        .wrapContentSize()
        .clickable {
            onClick.invoke()
        }, contentAlignment = Alignment.Center) {

        BotanicText(
            modifier = Modifier
                .width(IntrinsicSize.Min)
                .padding(horizontal = 8.dp)
                .height(IntrinsicSize.Min), text = title,
            color = textColor,
            fontSize = Botanic.FontSize.XSmall,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * The title is both the visible label and the list key.
 */
interface SegmentOption {
    val title: String
}
