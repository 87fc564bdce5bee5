/*
 * Draws a one-line "ad" badge in grey, semibold, extra-small text on a white rounded background.
 * The 23dp minimum width stops the badge from getting narrower than that even though its text is
 * short.
 */
package melvetix.android.ui.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.botanic.compose.botanicRoundedCornerShape

@Composable
fun AdLabel() {
    BotanicText(
        modifier = Modifier
            .defaultMinSize(minWidth = 23.dp)
            .background(color = Botanic.Color.melvetixWhite, shape = botanicRoundedCornerShape)
            .padding(4.dp),
        text = "ad",
        color = Botanic.Color.grey,
        fontSize = Botanic.FontSize.XSmall,
        fontWeight = FontWeight.W600,
        maxLines = 1,
    )
}
