/*
 * Lays out a titled section with an uppercase heading row and an optional subtitle at its end,
 * placed 8 dp above the caller's content.
 */
package melvetix.android.ordering.details.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.util.Locale
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText

/**
 * Section wrapper with a consistent title and vertical spacing.
 */
@Composable
internal fun OrderDetailsSection(
    title: String,
    subtitle: String = "",
    content: @Composable () -> Unit,
) {
    Column (verticalArrangement = Arrangement.spacedBy(8.dp)){
        Row (
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weight 1f makes the title take the row's remaining width, pushing any subtitle to
            // the end; Locale.US keeps the uppercasing the same on every device locale.
            BotanicText(
                modifier = Modifier.weight(1f),
                text = title.uppercase(Locale.US),
                fontSize = Botanic.FontSize.XSmall,
                fontWeight = FontWeight.W800
            )

            // An empty or whitespace-only subtitle, including the default, is skipped.
            if (!subtitle.isBlank()) {
                BotanicText(
                    text = subtitle,
                    fontSize = Botanic.FontSize.XSmall,
                    fontWeight = FontWeight.W600
                )
            }
        }
        // The Box aligns content top-start, so several composables emitted by content overlap
        // rather than stack.
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            content()
        }
    }
}
