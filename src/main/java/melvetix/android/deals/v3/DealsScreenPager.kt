/*
 * Shows a horizontally paged carousel of deal-screen items from the view model's Rx stream, and
 * draws each page according to the runtime type of its item model. DealsScreenPager owns the pager
 * state, subscribes to the item list, and asks the model for more items when the user lands on the
 * last page. PagerContent crossfades between a loading indicator, an error view, a deal card and
 * an empty-deals view. For deal cards and the empty-deals view, it logs impressions and taps
 * through the analytics context and then forwards tap events to sendEvent. Deal cards are scaled
 * by their distance from the current page, so the focused card is full size and its neighbours
 * shrink.
 */
package melvetix.android.deals.v3

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import melvetix.android.core.reporting.analytics.v2.BaseEvent
import melvetix.android.core.ui.botanic.BotanicErrorVM
import melvetix.android.core.ui.botanic.ComposeBotanicErrorVH
import melvetix.android.core.ui.ext.onLayoutImpression
import melvetix.android.core.ui.rv.LoadingVM
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.deals.v3.carousel.ComposeEmptyDeals
import melvetix.android.deals.v3.carousel.DealsCarouselCardViewRVM
import melvetix.android.deals.v3.carousel.EmptyDealsRVM
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicLoadingIndicator
import melvetix.android.ui.deals.compose.ComposeDealCard

/**
 * Scale of a card one or more pages away from the current page; SCALE_FOCUSED is the scale at zero
 * offset.
 */
private const val SCALE_DEFAULT = 0.8f
private const val SCALE_FOCUSED = 1.0f

@Composable
fun DealsScreenPager(
  model: DealsScreenViewModel,
  context: DealsScreenAnalyticsContext,
  sendEvent: (Any) -> Unit
) {
  val pagerState = rememberPagerState()
  // Until the observable first emits, the list is empty and the pager has no pages.
  val pagerItems by model.carouselRVMs.subscribeAsState(emptyList())

  // Request more deals once the last page of a multi-page carousel is reached
  LaunchedEffect(pagerState) {
    // Only reads inside this block are tracked, so the flow re-emits on page changes only;
    // pageCount is read in map, so a growing count alone does not retrigger it. With 5 pages,
    // moving from page 3 to page 4 emits true and loads once; staying on page 4 emits nothing new,
    // while leaving and returning loads again.
    snapshotFlow { pagerState.currentPage }
      .map { pagerState.pageCount > 1 && it == pagerState.pageCount - 1 }
      .distinctUntilChanged()
      .collect {
        if (it) {
          model.loadMore()
        }
      }
  }

  HorizontalPager(
      count = pagerItems.size,
      state = pagerState,
      contentPadding = PaddingValues(horizontal = 52.dp)
  ) { page ->
    PagerContent(pagerItems[page], page, pagerState, context, sendEvent)
  }
}

@Composable
private fun PagerContent(
  viewModel: MappingModel<*>,
  page: Int,
  pagerState: PagerState,
  context: DealsScreenAnalyticsContext,
  sendEvent: (Any) -> Unit
) {

  // Item types are checked one by one, and a model that matches none of them renders nothing; a
  // change of model fades between views.
  Crossfade(targetState = viewModel) { model ->

    if (model is LoadingVM) {
      BotanicLoadingIndicator(Modifier.fillMaxSize())
    }

    if (model is BotanicErrorVM) {
      ComposeBotanicErrorVH(Modifier.fillMaxSize(), model, sendEvent)
    }

    if (model is DealsCarouselCardViewRVM) {
      // A tap is logged through the context before DealTap is sent, and impressions are logged
      // with the model's inner viewModel.
      ComposeDealCard(
          modifier = Modifier
            .fillMaxSize()
            .graphicsLayer {
              // Shrink cards linearly from full size toward SCALE_DEFAULT as they move away from the focused page
              val pageOffset = ((pagerState.currentPage - page) + pagerState
                .currentPageOffset).coerceIn(-1f, 1f)

              // Both branches give 1 − 0.2·|pageOffset|: an offset of 0.5 gives 0.9 and −1 gives
              // 0.8. The clamp keeps pages two or more away at 0.8.
              val evaluatedOffset = if (pageOffset > 0) {
                slopeIntercept(SCALE_DEFAULT - SCALE_FOCUSED, pageOffset, SCALE_FOCUSED)
              } else {
                slopeIntercept(SCALE_FOCUSED - SCALE_DEFAULT, pageOffset, SCALE_FOCUSED)
              }

              scaleX = evaluatedOffset
              scaleY = evaluatedOffset
            }
            .shadow(elevation = Botanic.Elevation.low)
            .onLayoutImpression(isVisibleComputation = DealsScreenImpressionVisibilityComputation) {
              context.logDealImpression(model.viewModel)
            },
          model = model.viewModel,
          onClick = {
            val carouselCardViewModel = model.viewModel
            context.logDealTap(carouselCardViewModel)
            sendEvent(DealsScreenEvent.DealTap(carouselCardViewModel))
          }
      )
    }

    if (model is EmptyDealsRVM) {
      ComposeEmptyDeals(
          modifier = Modifier
            .fillMaxSize()
            .onLayoutImpression(isVisibleComputation = DealsScreenImpressionVisibilityComputation) {
              context.logImpression(model.analyticsPayload)
            },
          rvm = model,
          onClick = {
            val event = model.ctaTapEvent
            if (event is BaseEvent) {
              // Only BaseEvent taps are logged, but the CTA event is forwarded in every case.
              context.logTap(event.analyticsPayload)
            }
            sendEvent(event)
          })
    }
  }
}

/**
 * Value of the line m·x + b at x.
 */
private fun slopeIntercept(m: Float, x: Float, b: Float): Float = m * x + b
