/*
 * Draws a centered error screen from top to bottom: an optional icon, a semibold title, a centered
 * message and an optional full-width button. The outer box takes all the space it is given, so the
 * column can be centered within it. The column's children are spaced 16dp apart.
 */
package melvetix.mobile.ui.botanic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import melvetix.mobile.ui.botanic.button.BotanicButton
import melvetix.mobile.ui.botanic.button.BotanicButtonHeightStyle
import melvetix.mobile.ui.botanic.button.BotanicButtonStyle

@Composable
fun BotanicErrorView(
    modifier: Modifier = Modifier,
    title: String,
    icon: @Composable (() -> Unit)? = null,
    message: String,
    buttonText: String,
    onButtonClick: () -> Unit
) {
    // The box's TopStart alignment is overridden for the column by its own align(Alignment.Center)
    // modifier, so the content sits in the middle of the space.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .align(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (icon != null) {
                // Whatever the icon lambda draws is laid out inside this 60dp square.
                Box(modifier = Modifier.size(60.dp), contentAlignment = Alignment.TopStart) {
                    icon()
                }
            }
            Text(
                title,
                style = LocalTextStyle.current.copy(
                    fontWeight = FontWeight.W600
                )
            )
            Text(message, textAlign = TextAlign.Center)
            // A blank or whitespace-only buttonText, such as " ", hides the button, so
            // onButtonClick can then never fire.
            if (buttonText.isNotBlank()) {
                BotanicButton(
                    modifier = Modifier.fillMaxWidth(),
                    style = BotanicButtonStyle.Secondary,
                    heightStyle = BotanicButtonHeightStyle.Tall,
                    content = {
                        Text(buttonText)
                    },
                    onClick = onButtonClick
                )
            }
        }
    }
}
