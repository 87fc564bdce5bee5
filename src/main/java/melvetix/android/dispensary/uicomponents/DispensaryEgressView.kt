/*
 * Renders a bordered, rounded card with a store illustration, a title that includes the dispensary
 * name, and a short description. A full-width button appears only when the model's
 * showEgressButton is true. An impression is logged when the card is laid out. A tap logs an event
 * under the same target and then calls the model's selectRetailerEgress to open the dispensary
 * website. The view only reads dispensaryName and showEgressButton, and the model fixes both when
 * it is constructed.
 */
package melvetix.android.dispensary.uicomponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.ui.ext.onLayoutImpression
import melvetix.android.dispensary.R
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicButton
import melvetix.android.ui.botanic.compose.BotanicButtonHeightStyle
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.botanic.compose.botanicRoundedCornerShape

/**
 * Both the impression event and the tap event use this one target, so the two can be matched in
 * analytics.
 */
private const val TARGET_MARKET_EGRESS = "market_egress"

@Composable
fun DispensaryEgressView(
  model: DispensaryEgressViewModel,
  context: AnalyticsContext
) {
  // Padding comes after border and background, so the white fill reaches the 8dp-rounded border
  // and the content sits 24dp/16dp inside it. The impression hook is on the outer card, so the
  // whole card, button included, counts.
  Column(
      modifier = Modifier
        .botanicRoundedCornerShape()
        .border(1.dp, Botanic.Color.lightGrey, RoundedCornerShape(8.dp))
        .background(Botanic.Color.melvetixWhite)
        .padding(horizontal = 24.dp, vertical = 16.dp)
        .onLayoutImpression { context.logImpression(TARGET_MARKET_EGRESS) },
      verticalArrangement = Arrangement.spacedBy(16.dp),
      horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // This inner group keeps the image and both texts 8dp apart. The outer column's 16dp spacing
    // then separates the group from the button.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // With a null contentDescription, accessibility services treat the illustration as
      // decorative.
      Image(
          painter = painterResource(R.drawable.ill_store),
          modifier = Modifier.size(71.dp),
          contentDescription = null
      )

      // Title
      BotanicText(
          modifier = Modifier
            .semantics {  },
          text = stringResource(
              R.string.dispensary_ordering_egress_title,
              model.dispensaryName
          ),
          fontSize = Botanic.FontSize.Medium,
          fontWeight = FontWeight.W800,
          textAlign = TextAlign.Center
      )

      // Paragraph
      BotanicText(
          text = stringResource(R.string.dispensary_ordering_egress_description),
          fontSize = Botanic.FontSize.Small,
          fontWeight = FontWeight.W400,
          textAlign = TextAlign.Center
      )
    }

    // Button
    if (model.showEgressButton) {
      // The tap is logged before navigation starts, so the event is recorded even when control
      // moves to the webpage.
      BotanicButton(
          modifier = Modifier.fillMaxWidth(),
          heightStyle = BotanicButtonHeightStyle.Tall,
          onClick = {
            context.logTap(AnalyticsPayloadV2(TARGET_MARKET_EGRESS))
            model.selectRetailerEgress()
          },
          content = {
            BotanicText(
                text = stringResource(R.string.dispensary_continue_to_website),
                fontSize = Botanic.FontSize.Micro,
                fontWeight = FontWeight.W800
            )
          }
      )
    }
  }
}
