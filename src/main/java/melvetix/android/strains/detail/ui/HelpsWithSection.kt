/*
 * Renders a relief section: a bold heading from a string resource, a fixed 16 dp gap, then one
 * HelpsWith entry per list item, showing its name above its description. HelpsWithSection only
 * loops over the list, and HelpsWith only reads each model's name and description.
 */
package melvetix.android.strains.detail.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import melvetix.android.strains.R
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText

/**
 * Heading, spacer and column are emitted as siblings with no wrapping layout, so the caller's
 * layout decides how they are placed.
 */
@Composable
fun HelpsWithSection(
  modifier: Modifier = Modifier,
  list: List<HelpWithViewModel>,
) {
  BotanicText(
    modifier = modifier,
    text = stringResource(R.string.strain_detail_effect_group_relief),
    color = Botanic.Color.charcoal,
    fontSize = Botanic.FontSize.Medium,
    fontWeight = FontWeight.W800
  )
  
  Spacer(modifier = Modifier.height(16.dp))
  
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.Start,
  ) {
    // Entries appear in list order; an empty list still shows the heading and gap.
    for (item in list) {
      HelpsWith(model = item)
    }
  }
}

@Composable
fun HelpsWith(model: HelpWithViewModel) {
  // 8 dp separates name from description, half the 16 dp gap between entries.
  Column(
    verticalArrangement = Arrangement.spacedBy(8.dp),
    horizontalAlignment = Alignment.Start,
  ) {
    BotanicText(
      text = model.name,
      color = Botanic.Color.charcoal,
      fontSize = Botanic.FontSize.Small,
      fontWeight = FontWeight.W600
    )
    BotanicText(
      string = model.description,
      color = Botanic.Color.charcoal,
      fontSize = Botanic.FontSize.XSmall
    )
  }
}
