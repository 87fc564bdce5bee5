/*
 * Shows one cannabinoid entry of a menu item card as a horizontal row of a label and a formatted
 * value, each drawn only when not blank.
 */
package melvetix.android.menu.ui.menuItemCard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import melvetix.android.menu.ui.R
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText

/**
 * If both strings are blank, an empty row is still emitted.
 */
@Composable
internal fun MenuItemCannabinoid(
    label: String, 
    value: String
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (label.isNotBlank()) {
            BotanicText(text = label, fontSize = Botanic.FontSize.XSmall, fontWeight = FontWeight.W600)
        }

        // The value is never shown raw: it is passed as the format argument of
        // dispensary_menu_cbd_content.
        if (value.isNotBlank()) {
            BotanicText(
                text = stringResource(R.string.dispensary_menu_cbd_content, value),
                fontWeight = FontWeight.W600,
                fontSize = Botanic.FontSize.XSmall
            )
        }
    }
}
