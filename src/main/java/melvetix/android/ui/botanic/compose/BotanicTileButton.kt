/*
 * Draws a flat, bordered tile button. A BotanicCard fixed at 56dp tall holds a centered row with
 * an optional icon, a small gap and short bold charcoal text, and clicks go straight to the card's
 * onClick.
 */
package melvetix.android.ui.botanic.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import melvetix.android.ui.botanic.compose.Botanic.Color
import melvetix.android.ui.botanic.compose.Botanic.Elevation
import melvetix.android.ui.botanic.compose.Botanic.FontSize

@Composable
fun BotanicTileButton(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes icon: Int? = null,
    onClick: () -> Unit
) {
    // The fixed 56dp height sits ahead of the caller's modifier in the chain, so any modifiers the
    // caller passes are applied after it.
    BotanicCard(
        modifier = Modifier
            .height(56.dp)
            .then(modifier),
        border = BorderStroke(1.dp, Color.lightGrey),
        elevation = Elevation.none,
        onClick = onClick
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // icon is a nullable drawable resource id, and when it is null no Image is composed at
            // all. The image has no content description, so the text is the only readable label.
            icon?.let {
                Image(
                    modifier = Modifier.height(24.dp).width(24.dp),
                    painter = painterResource(icon),
                    contentDescription = null
                )
            }
            // The 6dp spacer is composed whether or not an icon exists, so the centered row is
            // always 6dp wider than the text alone.
            Spacer(modifier = Modifier.width(6.dp))
            BotanicText(
                text = text,
                color = Color.charcoal,
                fontSize = FontSize.Small,
                fontWeight = FontWeight.W600
            )
        }
    }
}
