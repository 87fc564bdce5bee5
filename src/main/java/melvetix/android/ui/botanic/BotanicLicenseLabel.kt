/*
 * Draws a small centered label with a thin light-grey rounded border on a white fill, with its
 * text shown in upper case.
 */
package melvetix.android.ui.botanic

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.botanic.compose.botanicRoundedCornerShape

/**
 * Shows a rounded container with a border, with upper-cased text inside it.
 */
@Composable
@Deprecated("Should be replaced with Botanic: lightGrey 700, Poppins")
fun BotanicLicenseLabel(modifier: Modifier = Modifier, s: String) {
    // The caller's modifier is chained after the border, background and padding, so any padding or
    // size it adds acts inside the border rather than around it.
    Box(
        modifier = Modifier
            .border(width = 1.dp, color = Botanic.Color.lightGrey, shape = botanicRoundedCornerShape)
            .background(color = Color.White, shape = botanicRoundedCornerShape)
            .padding(horizontal = 6.dp)
            .then(modifier),
        contentAlignment = Alignment.Center,
    ) {
        BotanicText(
            color = Botanic.Color.charcoal,
            text = s.uppercase(),
            fontWeight = FontWeight.W600,
            fontSize = Botanic.FontSize.XSmall,
        )
    }
}
