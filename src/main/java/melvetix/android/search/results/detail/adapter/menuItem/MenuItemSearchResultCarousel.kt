/*
 * Renders one dispensary's menu-item search results as a horizontal carousel of cards, with a
 * clickable header above it and a "view all" link below it. MenuItemSearchResultCarousel and
 * HeaderContent each collect their own flows from the shared SearchMenuItemCarouselViewModel as
 * Compose state, so each part recomposes when its own values change. Every tap logs an analytics
 * event through the AnalyticsContext first and then asks the view model to navigate. The three
 * targets are a single menu item, the dispensary detail, or the dispensary detail with the search
 * query applied.
 */
package melvetix.android.search.results.detail.adapter.menuItem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import melvetix.android.menu.MenuItemViewModel
import melvetix.android.menu.ui.menuItemCard.MenuItemCard
import melvetix.android.menu.ui.menuItemCard.MenuItemCardViewModel
import melvetix.android.search.R
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.botanic.compose.ComposeBotanicRatingView
import melvetix.android.ui.common.compose.HorizontalCarousel
import melvetix.mobile.models.menu.MenuItem
import melvetix.mobile.ui.analytics.AnalyticsContext
import melvetix.mobile.ui.analytics.AnalyticsEvents

@Composable
fun MenuItemSearchResultCarousel(
    viewModel: SearchMenuItemCarouselViewModel,
    analyticsContext: AnalyticsContext,
) {
    // These starting values hold until each flow emits: no loading indicator, a count of zero and
    // an empty carousel.
    val showLoadingIndicator by viewModel.showLoadingIndicator.collectAsState(initial = false)
    val totalCount by viewModel.totalCount.collectAsState(initial = 0)
    val menuItems by viewModel.menuItems.collectAsState(initial = emptyList())
    Column(
        modifier = Modifier.padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Cards are keyed by item id, so each card's state follows its item when the list changes
        // order or contents.
        HorizontalCarousel(
            header = { HeaderContent(viewModel, analyticsContext) },
            isLoading = showLoadingIndicator,
            items = menuItems,
            key = { it.id },
            itemContent = {
            val onHeaderClick =
                remember(analyticsContext, it, viewModel) {
                    {
                        // The enclosing lambda is remembered per item, view model and context, so
                        // each card gets the same click instance across recompositions unless one
                        // of those changes.
                        analyticsContext.logEvent(AnalyticsEvents.tapMenuItem(it))
                        viewModel.navigateToMenuItem(it)
                    }
                }
            MenuItemCard(
                model =
                    MenuItemCardViewModel(
                        MenuItemViewModel(it),
                    ),
                onClick = onHeaderClick,
                modifier =
                    Modifier
                        .width(240.dp)
                        .height(372.dp),
            )
        })
        // totalCount is passed twice: once to choose the plural form and once as the format
        // argument, so a count of 5 picks the plural wording and also shows the number 5.
        BotanicText(
            text =
                pluralStringResource(
                    R.plurals.view_all_menu_item_results,
                    totalCount,
                    totalCount,
                ),
            modifier =
                Modifier
                    .clickable(
                        onClick =
                            remember(analyticsContext, viewModel) {
                                {
                                    // store is read when the link is tapped, not when it is
                                    // composed, so the logged dispensary and query are the ones
                                    // current at tap time.
                                    val store = viewModel.store
                                    analyticsContext.logEvent(
                                        AnalyticsEvents.Search.tapViewMatchingProducts(
                                            dispensary = store.dispensary,
                                            query = store.query,
                                        ),
                                    )
                                    // Unlike the header click, this opens the dispensary detail
                                    // with its menu searched for the query.
                                    viewModel.navigateToDispensaryDetail(includeQuery = true)
                                }
                            },
                    ),
            fontSize = Botanic.FontSize.Small,
            textDecoration = TextDecoration.Underline,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/**
 * Shows the dispensary name as a link to its detail page, followed by a row with the distance and
 * the rating, each shown only when its data is present.
 */
@Composable
private fun HeaderContent(
    viewModel: SearchMenuItemCarouselViewModel,
    analyticsContext: AnalyticsContext,
) {
    // With empty strings and nulls as starting values, the name is blank and the distance and
    // rating stay hidden until the flows emit.
    val dispensaryName by viewModel.dispensaryName.collectAsState(initial = "")
    val distanceString by viewModel.distanceString.collectAsState(initial = "")
    val dispensaryRating by viewModel.dispensaryRating.collectAsState(initial = null)
    val dispensaryReviewCount by viewModel.dispensaryReviewCount.collectAsState(initial = null)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Remembered on the view model and context, so the clickable modifier keeps the same
        // lambda across recompositions; viewModel.store is read only when the header is tapped.
        val onHeaderClick =
            remember(viewModel, analyticsContext) {
                {
                    analyticsContext.logEvent(
                        AnalyticsEvents.Search.tapProductCarouselHeader(
                            viewModel.store.dispensary,
                        ),
                    )
                    viewModel.navigateToDispensaryDetail()
                }
            }
        BotanicText(
            modifier =
                Modifier.clickable(
                    onClick = onHeaderClick,
                ),
            text = dispensaryName,
            textDecoration = TextDecoration.Underline,
            fontWeight = FontWeight.SemiBold,
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // A blank distance hides both the distance text and its separator dot, so the row
            // never begins with a stray dot.
            if (distanceString.isNotBlank()) {
                BotanicText(
                    text = distanceString,
                    fontSize = Botanic.FontSize.XSmall,
                )
                BotanicText(
                    text = stringResource(R.string.special_dot),
                )
            }
            // Both the rating and the review count must be non-null. The !! are still needed
            // because delegated state properties cannot be smart-cast after a null check.
            if (dispensaryRating != null && dispensaryReviewCount != null) {
                ComposeBotanicRatingView(
                    rating = dispensaryRating!!,
                    reviewCount = dispensaryReviewCount!!.toLong(),
                )
            }
        }
    }
}
