/*
 * Shows the saved-deals screen: a top bar with an up button over one of four states, which are a
 * loading indicator, an error view with retry, an empty view with a browse call to action, or a
 * paged list of deal cards. Each state and the card list are collected from the view model as
 * Compose state, and user actions go back to it through retry, browseDeals, nextPage and
 * selectDeal. Each card logs impression and tap analytics with its list index.
 */
package melvetix.android.account.saveddeals

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import melvetix.android.account.R
import melvetix.android.core.ui.compose.UpNavigationButton
import melvetix.android.core.ui.ext.onLayoutImpression
import melvetix.android.ui.botanic.compose.BotanicLoadingIndicator
import melvetix.android.ui.botanic.compose.BotanicTopAppBar
import melvetix.android.ui.botanic.compose.LoadMoreLazyColumn
import melvetix.android.ui.common.compose.ComposeGenericErrorView
import melvetix.android.ui.common.compose.SimpleEmptyView
import melvetix.android.ui.deals.compose.ComposeDealCard
import melvetix.mobile.ui.analytics.AnalyticsContext
import melvetix.mobile.ui.analytics.AnalyticsEvent
import melvetix.mobile.ui.analytics.withIndex

/**
 * onBack is wired only to the top bar's up button.
 */
@Composable
internal fun SavedDealsScreen(
    model: SavedDealsViewModel,
    context: AnalyticsContext,
    onBack: () -> Unit,
) {
    Scaffold(
        topBar = {
            BotanicTopAppBar(
                title = stringResource(R.string.saved_deals),
                navIcon = { UpNavigationButton(onClick = onBack) },
            )
        }
    ) { paddingValues ->
        val showLoading by model.showLoading.collectAsState()
        val showError by model.showError.collectAsState()
        val showEmpty by model.showEmpty.collectAsState()

        // The scaffold padding goes on every branch so content starts below the top bar.
        val modifier = Modifier.padding(paddingValues)

        // Order sets priority: if showLoading and showError are both true, only the indicator
        // shows. The list renders only when all three flags are false.
        when {
            showLoading -> BotanicLoadingIndicator(modifier = modifier.fillMaxSize())
            showError -> ComposeGenericErrorView(modifier = modifier, onClick = model::retry)
            showEmpty -> SimpleEmptyView(
                modifier = modifier.padding(16.dp),
                icon = {},
                title = stringResource(R.string.saved_deals_empty_title),
                description = stringResource(R.string.saved_deals_empty_description),
                callToActionButtonText = stringResource(R.string.saved_deals_empty_cta),
                onCallToActionClicked = model::browseDeals,
            )
            else -> SavedDealsList(modifier, model, context)
        }
    }
}

@Composable
private fun SavedDealsList(
    modifier: Modifier,
    model: SavedDealsViewModel,
    context: AnalyticsContext,
) {
    // Cards are collected here, so only the list branch reads them.
    val cards by model.cards.collectAsState()

    // Further pages are requested by passing model::nextPage as the load-more callback.
    LoadMoreLazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        onLoadMore = model::nextPage,
        content = {
            itemsIndexed(cards, key = { _, card -> card.deal.key }) { index, card ->
                val dealAnalyticsData = card.viewModel.dealAnalyticsData.mapNotNull { (k, v) -> v?.let { k to it } }.toMap()
                // The analytics map built above drops null values, so {"id" to "7", "tag" to null}
                // becomes {"id" to "7"}. Impressions and taps share that map and the same index.
                ComposeDealCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(400.dp)
                        .onLayoutImpression(card.deal.key) {
                            // The impression is tied to the deal key, so it follows the deal
                            // rather than its position.
                            context.logEvent(
                                AnalyticsEvent.V1.Impression("deal", dealAnalyticsData).withIndex(index)
                            )
                        },
                    model = card.viewModel,
                    onClick = {
                        context.logEvent(
                            AnalyticsEvent.V1.Tap("deal", dealAnalyticsData).withIndex(index)
                        )
                        model.selectDeal(card)
                    },
                )
            }
        },
    )
}

/**
 * The prefix keeps lazy-list keys unique across deal kinds. A menu deal and a promotion both with
 * id 42 become "menu_deal-42" and "promotion-42" instead of colliding.
 */
private val SavedDeal.key: String
    get() = when (this) {
        is SavedDeal.MenuDeal -> "menu_deal-${deal.id}"
        is SavedDeal.Promotion -> "promotion-${deal.id}"
    }
