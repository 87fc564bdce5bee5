/*
 * Shows the empty state of a dispensary menu's info tier as a carousel of nearby dispensaries, and
 * logs analytics before passing each user action on. InfoTierEmptyView wraps the caller's
 * callbacks so that every tap or impression is first logged through the given AnalyticsContext. It
 * then hands the wrapped callbacks to ShoppableDispensariesNearby, which shows a loading
 * indicator, the carousel, or nothing.
 */
package melvetix.android.dispensary.menu.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.core.ui.ext.onLayoutImpression
import melvetix.android.dispensary.R
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicLoadingIndicator
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.botanic.compose.BotanicTextButton
import melvetix.android.ui.common.compose.HorizontalCarousel
import melvetix.android.ui.dispensary.ComposeDispensaryCardView
import melvetix.android.ui.dispensary.card.DispensaryCardViewModel
import melvetix.mobile.models.dispensary.Dispensary

/**
 * The caller owns the loading flag and the card list; this function adds only the 24dp top inset
 * and the analytics.
 */
@Composable
internal fun InfoTierEmptyView(
  isLoading: Boolean,
  dispensaries: List<DispensaryCardViewModel>,
  context: AnalyticsContext,
  onShowMap: () -> Unit,
  onDispensaryClick: (Dispensary) -> Unit
) {
  Box(
    modifier = Modifier.padding(top = 24.dp).fillMaxWidth(),
    contentAlignment = Alignment.TopStart
  ) {
    // Map taps and card taps go through logTap, and card appearances go through logImpression.
    // Both card events build the same otherDispensary payload, so only the log method tells a tap
    // from an impression.
    ShoppableDispensariesNearby(
      isLoading = isLoading,
      dispensaries = dispensaries,
      onShowMap = {
        context.logTap(InfoTierEmptyViewAnalyticsPayloads.showMap())
        onShowMap()
      },
      onDispensaryImpression = { dispensary ->
        context.logImpression(
          InfoTierEmptyViewAnalyticsPayloads.otherDispensary(dispensary)
        )
      },
      onDispensaryClick = { dispensary ->
        context.logTap(InfoTierEmptyViewAnalyticsPayloads.otherDispensary(dispensary))
        onDispensaryClick(dispensary)
      },
    )
  }
}

@Composable
private fun ShoppableDispensariesNearby(
  isLoading: Boolean,
  dispensaries: List<DispensaryCardViewModel>,
  onShowMap: () -> Unit,
  onDispensaryImpression: (Dispensary) -> Unit,
  onDispensaryClick: (Dispensary) -> Unit
) {
  // Loading wins: while isLoading is true the indicator shows even if dispensaries is non-empty.
  // When not loading and the list is empty, no branch matches and nothing is drawn.
  when {
    isLoading -> BotanicLoadingIndicator()
    // Every card has a fixed size of 260 by 220 dp. Its impression is reported through
    // onLayoutImpression, and its click through onClick, both with the card's own dispensary.
    dispensaries.isNotEmpty() ->
      HorizontalCarousel(
        header = {
          Row(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
          ) {
            BotanicText(
              text = stringResource(R.string.title_nearby_dispensaries),
              fontWeight = FontWeight.W800,
              fontSize = Botanic.FontSize.Large
            )
            // The weighted spacer takes the leftover row width, which pushes the button to the end
            // edge.
            Spacer(modifier = Modifier.weight(1f))
            BotanicTextButton(
              text = "Show map",
              onClick = onShowMap
            )
          }
        },
        items = dispensaries,
        contentPadding = PaddingValues(16.dp),
        itemContent = { model ->
          ComposeDispensaryCardView(
            modifier = Modifier
              .width(260.dp)
              .height(220.dp)
              .onLayoutImpression(callback = {
                onDispensaryImpression(model.dispensary)
              }),
            model = model,
            onClick = { onDispensaryClick(model.dispensary) }
          )
        }
      )
  }
}
