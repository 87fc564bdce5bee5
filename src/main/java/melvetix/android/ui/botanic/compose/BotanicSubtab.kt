/*
 * Draws a horizontally scrollable row of pill-shaped tabs and scrolls the selected one into view.
 * BotanicSubtab owns the scroll state and builds one BotanicSubtabItem per label, each tied to its
 * own BringIntoViewRequester. A click only reports its index through onSelect, so the caller must
 * hold the selection and pass it back as selectedIndex. The preview shows that loop using local
 * state.
 */
package melvetix.android.ui.botanic.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * selectedIndex is only compared with each index, so a value outside the list leaves every tab
 * unselected and scrolls nothing. CenterBringIntoViewSpec is provided as LocalBringIntoViewSpec,
 * so the bringIntoView request below uses that spec when the scroll container moves.
 */
@Composable
fun BotanicSubtab(
    modifier: Modifier = Modifier,
    list: List<String>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit
) = CompositionLocalProvider(LocalBringIntoViewSpec provides CenterBringIntoViewSpec) {
    val scrollState = rememberScrollState(0)
    val scope = rememberCoroutineScope()
    Row(
        modifier = modifier.horizontalScroll(scrollState),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Each requester is remembered by its position in this loop, so it stays with the index,
        // not the label, if the list changes.
        list.forEachIndexed { index, text ->
            val requester = remember { BringIntoViewRequester() }
            // The effect sits inside this branch, so it enters composition each time a tab becomes
            // selected and runs again on every new selection, even though its key is only Unit.
            // Leaving the branch cancels it.
            if (index == selectedIndex) {
                // Scroll the selected tab into view
                LaunchedEffect(Unit) {
                    requester.bringIntoView()
                }
            }
            BotanicSubtabItem(
                modifier = Modifier
                    .bringIntoViewRequester(requester),
                text = text,
                selected = index == selectedIndex,
                onClick = { onSelect(index) }
            )
        }
    }
}

@Composable
private fun BotanicSubtabItem(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // The 50 is a percent of the smaller side, so a 28dp-tall item gets 14dp corners and fully
    // round ends.
    val shape = RoundedCornerShape(50)

    // Clipping comes before clickable, so the press ripple stays inside the pill. Padding comes
    // after clickable, so the 12dp side margins also take taps.
    Box(
        modifier = modifier
            .clip(shape)
            .then(
                if (selected) {
                    Modifier.background(color = Botanic.Color.charcoal, shape = shape)
                } else {
                    Modifier.border(width = 1.dp, color = Botanic.Color.lightGrey, shape = shape)
                }
            )
            .heightIn(min = 28.dp)
            .clickable { onClick() }
            .padding(horizontal = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        // Selected tabs show white text on the charcoal fill. Unselected tabs show charcoal text
        // inside the light grey border.
        BotanicText(
            text = text,
            color = if (selected) Color.White else Botanic.Color.charcoal,
            fontSize = Botanic.FontSize.XSmall
        )
    }
}

@Preview(showBackground = true)
@Composable
fun BotanicSubtabPreview() {
    // Holds the selection locally. onSelect writes it back, so the row recomposes with the new
    // selectedIndex and scrolls to that tab.
    var selected by remember { mutableIntStateOf(0) }
    BotanicTheme {
        Scaffold(
            modifier = Modifier.safeDrawingPadding()
        ) { innerPadding ->
            Box(
                modifier = Modifier
                    .padding(innerPadding)
                    .padding(16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Builds ten labels, Tab 0 through Tab 9, for the horizontal scrolling to act on.
                val list = (0..9).map { "Tab $it" }
                BotanicSubtab(
                    list = list,
                    selectedIndex = selected,
                    onSelect = { selected = it }
                )
            }
        }
    }
}
