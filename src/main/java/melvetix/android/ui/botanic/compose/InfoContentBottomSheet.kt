/*
 * Renders an information bottom sheet from the model's title and content: a centred drag handle, a
 * bold title, a divider and body text, stacked in one padded column.
 * InfoContentBottomSheetContainer calls this only with a non-null model and draws the rounded top
 * corners and surface background, so this layout sets no background of its own.
 */
package melvetix.android.ui.botanic.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Reads only the model's title and content.
 */
@Composable
fun InfoContentBottomSheet(model: InfoContentViewModel) {
    // spacedBy(16.dp) sets the 16dp gap between each pair of the four children, so spacing changes
    // belong here and not in child padding.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Sheet drag indicator
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // The 12dp corner radius (6.dp * 2) is more than half the 6dp height, so the 36x6
            // handle draws as a pill with fully round ends.
            Box(
                modifier =
                    Modifier
                        .width(36.dp)
                        .height(6.dp)
                        .clip(RoundedCornerShape(6.dp * 2))
                        .background(color = Botanic.Color.charcoal.copy(alpha = 0.1f)),
            )
        }
        // Title
        BotanicText(
            text = model.title,
            color = Botanic.Color.charcoal,
            fontSize = Botanic.FontSize.XSmall,
            fontWeight = FontWeight.W800,
        )

        // Zero horizontal padding adds no inset, so the divider spans the column's width inside
        // its 16dp padding.
        Divider(modifier = Modifier.padding(horizontal = 0.dp))

        // Body copy
        BotanicText(
            text = model.content,
            color = Botanic.Color.charcoal,
            fontSize = Botanic.FontSize.Small,
            fontWeight = FontWeight.W400,
        )
    }
}
