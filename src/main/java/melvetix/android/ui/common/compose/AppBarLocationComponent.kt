/*
 * Shows the current location name next to a down-arrow icon, inside a clickable row meant for an
 * app bar. The text comes from the view model's name stream, collected as Compose state, so the
 * row recomposes on each new name.
 */
package melvetix.android.ui.common.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.common.R

@Composable
fun AppBarLocationComponent(
    modifier: Modifier = Modifier,
    viewModel: AppBarLocationViewModel,
    onClick: () -> Unit
) {
    // Starts as an empty string until the stream emits, so at first the row shows only the arrow.
    // The subscription lasts as long as this composable stays in composition.
    val location by viewModel.name.subscribeAsState(initial = "")
    Row(
        modifier = modifier
            .semantics(mergeDescendants = false) {
                contentDescription = "current location"
            }
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BotanicText(
            text = location,
            fontSize = Botanic.FontSize.XSmall,
            fontWeight = FontWeight.W600,
            maxLines = 1
        )
        Icon(
            painter = painterResource(R.drawable.ic_arrow_down_black_24dp),
            contentDescription = null
        )
    }
}
