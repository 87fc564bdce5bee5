/*
 * Draws a labelled horizontal bar. A row shows the attribute name on the left and its value text
 * on the right, both in the same weight and size. Below it sits a thin grey pill-shaped track with
 * a darker fill that spans the fraction perc of the track's width. The fill takes the track's full
 * height, so only its width changes with perc.
 */
package melvetix.android.strains.detail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText

/**
 * perc is handed to fillMaxWidth as a width fraction of the track, so 0.35 fills 35% of it; value
 * is only displayed and never checked against perc.
 */
@Composable
internal fun StrainAttributeBar(
    perc: Double,
    name: String,
    value: String,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Row {
            BotanicText(
                text = name,
                fontWeight = FontWeight.W600,
                fontSize = Botanic.FontSize.XSmall,
            )
            // The weighted spacer takes all leftover row width, which pushes the value text flush
            // to the right edge whatever the name's length.
            Spacer(modifier = Modifier.weight(1f))
            BotanicText(
                text = value,
                fontWeight = FontWeight.W600,
                fontSize = Botanic.FontSize.XSmall,
            )
        }
        // Pill shape: corners at 50% of the bar height
        val shape = RoundedCornerShape(50)
        // Clipping the track before painting its background keeps the grey inside the pill
        // outline.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(7.dp)
                .clip(shape)
                .background(Botanic.Color.lightGrey),
            contentAlignment = Alignment.TopStart
        ) {
            // The fill is clipped with the same shape, so a partial fill also ends in a rounded
            // cap rather than a square edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth(perc.toFloat())
                    .fillMaxHeight()
                    .clip(shape)
                    .background(Botanic.Color.charcoal)
            )
        }
    }
}
