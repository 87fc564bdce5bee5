/*
 * Default chip styling: a 1 dp lightGrey border that becomes green40 when selected, a transparent
 * background that becomes green20, 4 dp corners, and charcoal text in both states.
 */
package melvetix.android.ui.botanic.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * As a data class, a variant can be made with copy by overriding only some fields.
 */
public data class FilterComposeChipStyle(
    override val border: BorderStroke = BorderStroke(1.dp, Botanic.Color.lightGrey),
    override val selectedBorder: BorderStroke = BorderStroke(1.dp, Botanic.Color.green40),
    override val cornerRadius: Dp = 4.dp,
    override val backgroundColor: Color = Color.Transparent,
    override val selectedBackgroundColor: Color = Botanic.Color.green20,
    override val textColor: Color = Botanic.Color.charcoal,
    override val selectedTextColor: Color = Botanic.Color.charcoal
) : ComposeChipStyle
