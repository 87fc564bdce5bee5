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
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow

/**
 * Creates an [AnchoredScrollState] for its children.
 */
@Composable
fun AnchoredScrollView(
    verticalArrangement: Arrangement.Vertical,
    content: @Composable AnchoredScrollState.() -> Unit,
) {
    val scrollState = rememberScrollState()
    // Remembered so recorded positions survive recomposition; it wraps the same scrollState the
    // Column scrolls.
    val scrollAreaState by remember { mutableStateOf(AnchoredScrollState(scrollState)) }

    Column(Modifier.verticalScroll(scrollAreaState.state), verticalArrangement) {
        scrollAreaState.content()
    }
}

/**
 * With a null state, nothing is recorded, but the content still renders.
 */
@Composable
fun AnchoredView(
    anchorKey: String,
    anchoredScrollState: AnchoredScrollState?,
    content: @Composable () -> Unit
) {
    Box(modifier = Modifier.wrapContentSize().onGloballyPositioned { layoutCoordinates ->
        // Send the [AnchoredScrollState] the position of the composable
        anchoredScrollState?.update(anchorKey, layoutCoordinates.positionInWindow().y)
    }) {
        content()
    }
}
