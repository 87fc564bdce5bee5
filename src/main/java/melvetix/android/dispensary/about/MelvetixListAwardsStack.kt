/*
 * Draws a vertical stack with a bold heading row, then one row per award string that pairs a 28 dp
 * badge image with the award text; rows sit 8 dp apart.
 */
package melvetix.android.dispensary.about

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import melvetix.android.dispensary.R
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText

@Composable
fun MelvetixListAwardsStack(
    awards: List<String>,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The heading row is drawn even when awards is empty, so an empty list still shows the
        // title.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            BotanicText(
                text = stringResource(R.string.melvetix_list_awards_section_title),
                fontWeight = FontWeight.W800,
                fontSize = Botanic.FontSize.XSmall,
            )
        }

        // Rows follow list order, and duplicate strings each get their own row.
        awards.forEach {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With a null content description, accessibility services get nothing from the
                // badge; the text beside it carries the meaning.
                Image(
                    painter = painterResource(id = R.drawable.ic_melvetix_list_badge),
                    contentDescription = null,
                    modifier = Modifier.size(28.dp))

                BotanicText(
                    text = it,
                    fontWeight = FontWeight.W600,
                    fontSize = Botanic.FontSize.XSmall,
                )
            }
        }
    }
}
