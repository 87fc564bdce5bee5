/*
 * Lists everything a chip needs to draw itself: a corner radius, plus a normal and a selected
 * value for border, background and text colour.
 */
package melvetix.android.ui.botanic.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

interface ComposeChipStyle {
    val border: BorderStroke
    val selectedBorder: BorderStroke
    val cornerRadius: Dp
    val backgroundColor: Color
    val selectedBackgroundColor: Color
    val textColor: Color
    val selectedTextColor: Color
}
