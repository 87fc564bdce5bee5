/*
 * Renders a home-screen section of dispensary cards in three overloads that all reach
 * HomeScreenCarouselSection. The string-based and HomeSection-based overloads build a card lambda.
 * That lambda draws a fixed 260 by 245 dp ComposeDispensaryCardView and delegates to the
 * content-lambda overload, which forwards everything to the carousel.
 */
package melvetix.android.home.sections

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.android.core.model.dispensary.toData
import melvetix.android.core.model.home.HomeSection
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.ui.dispensary.ComposeDispensaryCardView
import melvetix.android.ui.dispensary.card.DispensaryCardViewModel

/**
 * Entry point for callers holding plain strings; subtitle and moreText default to empty.
 */
@Composable
fun FeaturedDispensariesSection(
    title: String,
    subtitle: String = "",
    analyticsKey: String,
    context: AnalyticsContext,
    items: List<DispensaryCardViewModel>,
    moreText: String = "",
    onMoreClick: () -> Unit,
    onDispensaryClick: (Dispensary) -> Unit,
) {
  FeaturedDispensariesSection(
      title = title,
      subtitle = subtitle,
      analyticsKey = analyticsKey,
      context = context,
      items = items,
      content = { model, onClick ->
        ComposeDispensaryCardView(
            modifier = Modifier.size(260.dp, 245.dp),
            model = model,
            onClick =
                remember(onClick, onDispensaryClick, model) {
                  {
                    // The carousel-supplied onClick runs before the caller's handler receives
                    // model.dispensary. Remember is keyed on all three values, so the lambda is
                    // rebuilt only when one changes.
                    onClick()
                    onDispensaryClick(model.dispensary)
                  }
                },
        )
      },
      moreText = moreText,
      onMoreClick = onMoreClick,
  )
}

/**
 * Unpacks a HomeSection; no subtitle is passed, so the default applies.
 */
@Composable
fun FeaturedDispensariesSection(
    section: HomeSection<DispensaryCardViewModel>,
    context: AnalyticsContext,
    onDispensaryClick: (Dispensary) -> Unit,
    onMoreClick: (HomeSection<DispensaryCardViewModel>) -> Unit,
) {
  // The "more" callback is handed the whole section, letting one handler serve several sections.
  FeaturedDispensariesSection(
      title = section.title,
      analyticsKey = section.analyticsKey,
      context = context,
      items = section.items,
      content = { model, onClick ->
        ComposeDispensaryCardView(
            modifier = Modifier.size(260.dp, 245.dp),
            model = model,
            onClick =
                remember(onClick, onDispensaryClick, model) {
                  {
                    onClick()
                    onDispensaryClick(model.dispensary)
                  }
                },
        )
      },
      moreText = section.moreText,
      onMoreClick = { onMoreClick(section) },
  )
}

/**
 * Overload reached by the other two; content decides how each card is drawn.
 */
@Composable
fun FeaturedDispensariesSection(
    title: String,
    subtitle: String = "",
    analyticsKey: String,
    context: AnalyticsContext,
    items: List<DispensaryCardViewModel>,
    content: @Composable (item: DispensaryCardViewModel, onClick: () -> Unit) -> Unit,
    moreText: String = "",
    onMoreClick: () -> Unit,
) {
  // Remembered per onMoreClick instance, so the carousel gets the same reference until the handler
  // changes.
  val onMoreClickAction: () -> Unit = remember(onMoreClick) { { onMoreClick() } }

  // Item keys follow list position rather than dispensary identity; each card's analytics payload
  // comes from dispensary.toData().
  HomeScreenCarouselSection(
      title = title,
      subtitle = subtitle,
      analyticsKey = analyticsKey,
      context = context,
      moreText = moreText,
      onMoreClick = onMoreClickAction,
      list = items,
      itemKey = { index, _ -> index },
      cardAnalytics = { it.dispensary.toData() },
      card = content,
  )
}
