/*
 * Shows a quantity string as extra-small semibold text, exactly as the caller gives it, with no
 * formatting or parsing here.
 */
package melvetix.android.menu.ui.menuItemCard

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText

@Composable
fun MenuItemQuantityLabel(
    quantity: String
) {
    BotanicText(
        text = quantity,
        fontSize = Botanic.FontSize.XSmall,
        fontWeight = FontWeight.W600,
    )
}
