/*
 * Draws one terpene entry as a row: a thin bar tinted with the terpene's color resource beside a
 * text column. The first text line is the name followed by the lowercased flavor in parentheses,
 * with the name at weight 600 and the parenthesized part set back to 400. The model's description
 * appears below it only when showDescription is true.
 */
package melvetix.android.strains.detail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.util.Locale
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.strain.TerpeneViewModel

@Composable
internal fun TerpeneCard(
    model: TerpeneViewModel,
    showDescription: Boolean = false,
) {
    // IntrinsicSize.Min makes the row as tall as its text column, which gives fillMaxHeight(.95f)
    // on the bar a finite height to take 95% of.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .padding(2.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Colored bar
        Box(
            modifier = Modifier
                .fillMaxHeight(.95f)
                .width(8.dp)
                .clip(RoundedCornerShape(16.dp * 2))
                .background(colorResource(model.colorResId))
        )

        // Text
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val name = model.name
            // Locale.ROOT keeps the lowercasing independent of the device's language rules.
            val kind = stringResource(model.flavorId).lowercase(Locale.ROOT)
            val description = "$name ($kind)"
            val formattedText = buildAnnotatedString {
                append(description)

                // For the name Myrcene and the flavor earthy, description is "Myrcene (earthy)".
                // startIndex is 8, and the closing parenthesis sits at 15, so endIndex is 16. The
                // W400 span covers "(earthy)", while the rest keeps the W600 weight set on
                // BotanicText below.
                val startIndex = description.indexOf("(", ignoreCase = true)
                val endIndex = description.indexOf(")", ignoreCase = true) + 1
                addStyle(SpanStyle(fontWeight = FontWeight.W400), start = startIndex, end = endIndex)
            }
            BotanicText(
                string = formattedText,
                fontWeight = FontWeight.W600,
                fontSize = Botanic.FontSize.Small,
                color = Botanic.Color.charcoal,
            )
            if (showDescription) {
                BotanicText(
                    text = model.description,
                    fontSize = Botanic.FontSize.XSmall,
                    fontWeight = FontWeight.W400,
                    color = Botanic.Color.charcoal,
                )
            }
        }
    }
}
