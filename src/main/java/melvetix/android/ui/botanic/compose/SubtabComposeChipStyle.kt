/*
 * Gives subtab chips their default look: an outlined white pill with charcoal text, which becomes
 * a borderless charcoal pill with white text when selected.
 */
package melvetix.android.ui.botanic.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Every property has a default, so SubtabComposeChipStyle() gives the standard look and copy() can
 * change single values.
 */
data class SubtabComposeChipStyle(
    override val border: BorderStroke = BorderStroke(1.dp, Botanic.Color.lightGrey),
    override val selectedBorder: BorderStroke = BorderStroke(0.dp, Color.Transparent),
    override val cornerRadius: Dp = 32.dp,
    override val backgroundColor: Color = Color.White,
    override val selectedBackgroundColor: Color = Botanic.Color.charcoal,
    override val textColor: Color = Botanic.Color.charcoal,
    override val selectedTextColor: Color = Color.White,
) : ComposeChipStyle
