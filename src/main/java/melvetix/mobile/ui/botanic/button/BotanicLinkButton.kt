/*
 * Draws a link-like Material 3 text button whose label is lowercased, semi-bold (W600) and
 * underlined.
 */
package melvetix.mobile.ui.botanic.button

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

@Composable
fun BotanicLinkButton(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = TextUnit.Unspecified,
    color: Color = Color.Unspecified,
    onClick: () -> Unit,
) {
    // The 44dp minimum height applies only where the incoming constraints set no minimum height;
    // the caller's modifier is kept and extended, not replaced.
    TextButton(
        onClick = onClick,
        modifier = modifier.defaultMinSize(
            minHeight = 44.dp,
        ),
        colors = ButtonDefaults.textButtonColors(
            contentColor = color,
        ),
    ) {
        // Lowercasing means "Sign In" shows as "sign in"; maxLines = 1 stops longer labels from
        // wrapping onto a second line.
        Text(
            text = text.lowercase(),
            fontSize = fontSize,
            fontWeight = FontWeight.W600,
            textDecoration = TextDecoration.Underline,
            maxLines = 1,
        )
    }
}
