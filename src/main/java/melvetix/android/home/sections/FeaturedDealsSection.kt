/*
 * Builds the home screen's deals carousel by passing the deal card models to the shared carousel
 * section, together with a title, a "more" link and a call-to-action footer. A card click runs the
 * carousel's own item handler and then the caller's deal handler. A footer tap logs an analytics
 * event and then calls the caller's callback. Cards are keyed and tagged for analytics by deal id.
 */
package melvetix.android.home.sections

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.home.HomeScreenAnalyticsPayloads
import melvetix.android.home.R
import melvetix.android.ui.deals.compose.ComposeDealCard
import melvetix.android.ui.deals.compose.DealCardViewModel
import melvetix.mobile.models.menu.MenuDeal

@Composable
fun FeaturedDealsSection(
  dealViewModels: List<DealCardViewModel<MenuDeal>>,
  moduleAnalyticsContext: AnalyticsContext,
  onDealItemClicked: (DealCardViewModel<MenuDeal>) -> Unit,
  onDealMoreClick: () -> Unit,
  onDealCtaClick: () -> Unit,
) {
  val title = stringResource(R.string.homescreen_deals_title)
  val moreButtonText = stringResource(R.string.homescreen_deals_more_button)
  // The footer is passed as a composable lambda, so its string and its remembered click handler
  // are resolved where the section places it.
  val ctaButton = @Composable {
    HomescreenCtaButton(
      text = stringResource(R.string.homescreen_deals_cta_button),
      onClick = remember(moduleAnalyticsContext, onDealCtaClick) {
        {
          moduleAnalyticsContext.logTap(HomeScreenAnalyticsPayloads.savedDealsCtaAnalyticsPayload("dealsNearYou"))
          onDealCtaClick()
        }
      }
    )
  }

  HomeScreenCarouselSection(
    title = title,
    analyticsKey = "dealsNearYou",
    context = moduleAnalyticsContext,
    moreText = moreButtonText,
    onMoreClick = onDealMoreClick,
    footer = ctaButton,
    list = dealViewModels,
    itemKey = { _, deal -> deal.deal.id },
    cardAnalytics = { deal -> deal.run { mutableMapOf("id" to deal.deal.id) } },
    card = { model, onItemClicked ->
      ComposeDealCard(
        model = model,
        onClick = remember(onItemClicked, onDealItemClicked, model) {
          {
            // The carousel's handler runs before the caller's, so anything it does happens first.
            onItemClicked()
            onDealItemClicked(model)
          }
        },
        modifier = Modifier
          .size(240.dp, 345.dp)
      )
    }
  )
}
