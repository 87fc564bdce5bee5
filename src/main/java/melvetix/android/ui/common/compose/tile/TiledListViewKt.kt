/*
 * Lays out tiles in a three-column lazy grid, marks a tile selected when its value appears in
 * selectedValues, and passes taps on enabled tiles to the caller along with the tapped Tile.
 * TiledListView works out selection and binds a callback for each index. TileView derives the
 * border, icon alpha and text color from the enabled and selected flags. The caller owns the
 * selection state and passes it in on every composition.
 */
@file:JvmName("TiledListViewKt")

package melvetix.android.ui.common.compose.tile

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import melvetix.android.core.model.common.Tile
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicCard
import melvetix.android.ui.botanic.compose.BotanicText

@Composable
fun TiledListView(list: List<Tile>, selectedValues: List<String>, onClick: (Tile) -> Unit) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(list.size) {
            val item = list[it]
            // This scans selectedValues once per tile, so duplicate entries in that list have no
            // extra effect.
            val selected = selectedValues.contains(list[it].value)
            // The lambda captures the index, so the callback receives the Tile at that position in
            // list.
            TileView(item, selected, onClick = { onClick(list[it]) })
        }
    }
}

@Composable
private fun TileView(tile: Tile, isSelected: Boolean, onClick: () -> Unit) {
    // Disabled takes precedence over selected: a tile that is both disabled and selected gets the
    // white border, but still the 2.dp thickness set below.
    val borderColor = when {
        !tile.isEnabled -> Botanic.Color.melvetixWhite
        isSelected -> Botanic.Color.charcoal
        else -> Botanic.Color.lightGrey
    }
    val borderThickness = when {
        isSelected -> 2.dp
        else -> 1.dp
    }
    BotanicCard(
        modifier = Modifier
            .width(109.dp)
            .height(109.dp),
        border = BorderStroke(borderThickness, borderColor),
        elevation = Botanic.Elevation.none,
        onClick = {
            // Disabled tiles ignore clicks
            if (tile.isEnabled) {
                onClick()
            }
        }
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A tile without an icon shows only its text, which the Column centers.
            tile.icon?.let { icon ->
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.CenterHorizontally),
                    alpha = if (tile.isEnabled) 1.0f else 0.6f
                )
            }
            // A disabled tile dims both its icon, to 0.6 alpha, and its text, to grey.
            BotanicText(
                text = tile.text,
                color = if (tile.isEnabled) Botanic.Color.charcoal else Botanic.Color.grey,
                fontSize = Botanic.FontSize.Small,
                fontWeight = FontWeight.W600
            )
        }
    }
}
