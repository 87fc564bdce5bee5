/*
 * Lays out a dispensary row with a 24dp rounded logo beside a column. The column holds the name
 * and, only when it is non-blank, a subtitle, both in extra-small W600 text. All values come from
 * DispensaryInfoAccessoryViewModel, which chooses the subtitle based on the order method.
 */
package melvetix.android.menu.ui.menuItemCard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.botanic.compose.botanicRoundedCornerShape
import melvetix.android.ui.common.RemoteImage

@Composable
fun DispensaryInfoAccessoryContent(
    model: DispensaryInfoAccessoryViewModel
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        RemoteImage(
            url = model.imageUrl.orEmpty(),
            modifier = Modifier
                .size(24.dp)
                .clip(botanicRoundedCornerShape),
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BotanicText(
                text = model.title,
                fontSize = Botanic.FontSize.XSmall,
                fontWeight = FontWeight.W600,
            )
            // Skipping a blank subtitle avoids an empty text line. For example, a delivery row
            // with neither an estimate nor a minimum shows the title alone.
            if (!model.subtitle.isBlank()) {
                BotanicText(
                    text = model.subtitle,
                    fontSize = Botanic.FontSize.XSmall,
                    fontWeight = FontWeight.W600,
                )
            }
        }
    }
}
