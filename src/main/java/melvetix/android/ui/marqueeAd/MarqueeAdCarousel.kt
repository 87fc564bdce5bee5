/*
 * Shows each ad of the model in a horizontal pager; a tap on a page logs the tap and then has the
 * model open that ad's destination.
 */
package melvetix.android.ui.marqueeAd

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import melvetix.android.ui.botanic.compose.pager.BotanicHorizontalPager

@Composable
fun MarqueeAdCarousel(
  modifier: Modifier = Modifier,
  model: MarqueeAdCarouselViewModel,
  context: MarqueeAdAnalyticsContext,
) {
  val state = rememberPagerState { model.ads.size }

  BotanicHorizontalPager(
    modifier,
    state,
    true,
    content = { page ->
      MarqueeAdView(model.ads[page]) {
        // Logging comes first, so the tap is recorded before navigation starts.
        model.ads[page].ad.let { marqueeAd ->
          context.logTap(marqueeAd)
          model.selectMarqueeAd(marqueeAd)
        }
      }
    },
  ) { page ->
    // Logs an impression for the ad on the shown page
    context.logImpression(model.ads[page].ad)
  }
}
