/*
 * Shows a menu item name in semibold (W600) text, one line by default unless the caller passes a
 * larger maxLines.
 */
package melvetix.android.menu.ui.menuItemCard

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import melvetix.android.ui.botanic.compose.BotanicText

@Composable
fun MenuItemNameLabel(
    name: String,
    maxLines: Int = 1
) {
    BotanicText(
        text = name,
        fontWeight = FontWeight.W600,
        maxLines = maxLines
    )
}
