/*
 * Wraps the clickable Material Card with Botanic defaults: a 1 dp light grey border, no elevation
 * and the surface background, all of which callers may override. Passing null as border removes
 * the outline.
 */
package melvetix.android.ui.botanic.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A clickable Card Component that consumes any desired content, using the Material Card
 */
@Composable
fun BotanicCard(
    modifier: Modifier = Modifier,
    border: BorderStroke? = BorderStroke(
        1.dp,
        Botanic.Color.lightGrey
    ),
    elevation: Dp = 0.dp,
    enabled: Boolean = true,
    backgroundColor: Color = Botanic.Color.surfaceBackground,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // modifier and enabled are passed by position after the named onClick, so they must stay in
    // Card's own parameter order. The corner shape is always botanicRoundedCornerShape.
    Card(
        onClick = onClick,
        modifier,
        enabled,
        shape = botanicRoundedCornerShape,
        backgroundColor = backgroundColor,
        border = border,
        elevation = elevation,
        content = content
    )
}
