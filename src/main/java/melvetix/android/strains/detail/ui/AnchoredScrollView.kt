/*
 * Lays out a vertically scrolling column whose children record their own positions, so the scroll
 * can later jump to them by key. AnchoredScrollView owns the scroll state and stores the column's
 * coordinates. Each AnchoredView placed inside measures itself against those coordinates on every
 * layout and saves the offset under its key.
 */
package melvetix.android.strains.detail.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned

/**
 * Creates an [AnchoredScrollState] for its children.
 */
@Composable
fun AnchoredScrollView(
    verticalArrangement: Arrangement.Vertical,
    content: @Composable AnchoredScrollState.() -> Unit,
) {
    val scrollState = rememberScrollState()
    // remember keeps one AnchoredScrollState, and so its stored positions, across recompositions.
    val scrollAreaState by remember { mutableStateOf(AnchoredScrollState(scrollState)) }

    // An anchor can only be measured once these coordinates are stored and attached. Until then
    // AnchoredView records nothing.
    Column(Modifier.verticalScroll(scrollAreaState.state).onGloballyPositioned { scrollAreaState.contentCoordinates = it }, verticalArrangement) {
        scrollAreaState.content()
    }
}

@Composable
fun AnchoredView(
    anchorKey: String,
    anchoredScrollState: AnchoredScrollState?,
    content: @Composable () -> Unit
) {
    Box(modifier = Modifier.wrapContentSize().onGloballyPositioned { layoutCoordinates ->
        // Send the [AnchoredScrollState] the position of the composable
        // Measured against the scrolled content, so the value is a scroll offset whatever the nesting.
        anchoredScrollState?.contentCoordinates?.takeIf { it.isAttached }?.let { scrolled ->
            anchoredScrollState?.update(anchorKey, scrolled.localPositionOf(layoutCoordinates, Offset.Zero).y)
        }
    }) {
        content()
    }
}
