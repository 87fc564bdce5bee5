/*
 * Lays out a strain's terpene section as one column aligned to the top and start. It shows a
 * heading, a tappable info blurb, the model's summary sentence, a dominant-terpenes label and then
 * one TerpeneCard per terpene. The composable keeps no state of its own. The blurb's click goes
 * straight to infoBlurbClick, and every text except the summary comes from string resources.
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
import melvetix.android.ui.common.compose.InfoBlurb

/**
 * model.summary is a getter, so each composition of this function builds the annotated sentence
 * again.
 */
@Composable
fun TerpenesSection(
  model: TerpeneSectionViewModel,
  infoBlurbClick: () -> Unit
) {
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    BotanicText(
      text = stringResource(R.string.strain_detail_text_terpenes),
      color = Botanic.Color.charcoal,
      fontSize = Botanic.FontSize.Medium,
      fontWeight = FontWeight.W800
    )
    // Gaps of 6dp separate the heading, blurb, summary and label, and an 8dp gap comes before the
    // cards.
    Spacer(modifier = Modifier.height(6.dp))
    InfoBlurb(
      text = stringResource(R.string.terpenes_info_text),
      iconRes = R.drawable.ic_beaker,
      onClick = infoBlurbClick,
    )
    Spacer(modifier = Modifier.height(6.dp))
    // The summary is passed as an AnnotatedString through the string parameter, while the other
    // texts here pass plain resource strings through text.
    BotanicText(
      string = model.summary,
      color = Botanic.Color.charcoal,
      fontSize = Botanic.FontSize.XSmall,
      fontWeight = FontWeight.W600
    )
    Spacer(modifier = Modifier.height(6.dp))
    BotanicText(
      text = stringResource(id = R.string.strain_label_dominant_terpenes),
      color = Botanic.Color.charcoal,
      fontSize = Botanic.FontSize.XSmall,
      fontWeight = FontWeight.W800
    )
    Spacer(modifier = Modifier.height(8.dp))

    // Cards keep list order and only index 0 gets isFirst, so the order of model.terpenes decides
    // the first card, the one that shows its description, and should match the order summary describes.
    model.terpenes.forEachIndexed { i, terp ->
      TerpeneCard(model = terp, showDescription = i == 0)
    }
  }
}
