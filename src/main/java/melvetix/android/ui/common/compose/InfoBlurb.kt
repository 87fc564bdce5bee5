/*
 * Draws a pill-shaped, full-width, clickable row holding a leading icon, a text label and a
 * trailing info icon, all centred vertically. The whole row, not just the info icon, triggers
 * onClick.
 */
package melvetix.android.ui.common.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.common.R

@Suppress("LongParameterList")
@Composable
fun InfoBlurb(
    text: String,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit,
) {
    // The 50 is a percentage of the shorter side, so with the 42dp height each corner radius is
    // 21dp and both ends are fully round.
    val shape = RoundedCornerShape(50)
    // Modifier order matters here. The background is painted in the pill shape, and clipping
    // before clickable keeps the press ripple inside it. Padding comes after height, so the 8dp is
    // taken from inside the 42dp, leaving 26dp for the 24dp icon.
    Row(
        modifier = Modifier
            .background(Botanic.Color.melvetixWhite, shape)
            .clip(shape)
            .clickable(onClick = onClick)
            .height(42.dp)
            .padding(8.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription means accessibility services skip both icons and read only the
        // text.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
        Spacer(Modifier.width(8.dp))
        // weight(1f) gives the text all the width left after the icons and spacers, which keeps
        // the info icon pinned to the end edge however long the text is.
        BotanicText(
            modifier = Modifier.weight(1f),
            text = text,
            color = Botanic.Color.charcoal,
            fontSize = Botanic.FontSize.XSmall,
            fontWeight = FontWeight.W600,
        )
        Spacer(Modifier.width(8.dp))
        Image(
            painter = painterResource(R.drawable.ic_info),
            contentDescription = null,
        )
    }
}
