/*
 * Builds the home feed as a Compose screen. It collects loading and error state from the view
 * model and shows either an error view or a pull-to-refresh list of carousel sections. Each
 * section is a LazyListScope extension that adds one item, collects its own StateFlow inside that
 * item and renders nothing while its data is empty or null, so sections show up one by one as
 * their data arrives. Refresh calls return Rx disposables that gather in one CompositeDisposable,
 * which is cleared when the screen leaves composition or the model changes. Every click is
 * forwarded to a select method on the view model.
 */
package melvetix.android.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import kotlinx.coroutines.flow.StateFlow

import melvetix.android.core.Optional
import melvetix.android.core.location.v2.LocationService
import melvetix.android.core.model.articles.Article
import melvetix.android.core.model.home.HomeSection
import melvetix.android.home.sections.FeaturedDealsSection
import melvetix.android.home.sections.FeaturedDispensariesSection
import melvetix.android.home.sections.FeaturedNewsSection
import melvetix.android.home.sections.FeaturedStrainsSection
import melvetix.android.home.sections.FeaturedVideosSection
import melvetix.android.ui.botanic.compose.BotanicTopAppBar
import melvetix.android.ui.common.compose.AppBarLocationComponent
import melvetix.android.ui.common.compose.AppBarLocationViewModel
import melvetix.android.ui.common.compose.ComposeGenericErrorView
import melvetix.android.ui.common.compose.LocationUnavailableErrorView
import melvetix.android.ui.dispensary.SponsoredComposeDispensaryCardView
import melvetix.android.ui.dispensary.card.DispensaryCardViewModel
import melvetix.android.ui.inappreview.InAppReviewTracker
import melvetix.android.ui.inappreview.compose.InAppReviewScrollEffect
import melvetix.android.ui.marqueeAd.MarqueeAdCarousel
import melvetix.android.ui.marqueeAd.MarqueeAdCarouselViewModel
import melvetix.android.ui.strain.ComposeStrainCardViewModel
import melvetix.mobile.models.Video

/**
 * The top bar always shows the location component, whichever body is shown. Its click goes to
 * onLocationClick, while the error view's location button calls model.launchLocationPicker
 * instead.
 */
@Composable
fun HomeScreen(
    model: HomeScreenViewModel,
    context: HomeScreenAnalyticsContext,
    tracker: InAppReviewTracker,
    appBarModel: AppBarLocationViewModel,
    onLocationClick: () -> Unit
) {
    val isLoading: Boolean by model.isLoading.collectAsState()
    val error: Optional<Throwable> by model.error.collectAsState()

    // The container is remembered without a key, so the same instance survives recomposition and
    // stays in use even if a new model is passed in.
    val disposable = remember { CompositeDisposable() }
    // The indicator's refreshing flag follows isLoading from the model rather than local state.
    // Each pull adds the Disposable returned by model.refresh() to the shared container.
    val pullRefreshState = rememberPullRefreshState(isLoading, { disposable.plusAssign(model.refresh()) })

    // Keyed on model, so onDispose runs when the model instance changes as well as when the screen
    // leaves composition. clear() disposes the pending refreshes but leaves the container usable,
    // which matters because the remembered container is reused after a key change.
    DisposableEffect(model) {
        onDispose { disposable.clear() }
    }

    Scaffold(
        topBar = {
            BotanicTopAppBar(
                title = {
                    AppBarLocationComponent(viewModel = appBarModel, onClick = onLocationClick)
                }
            )
        }
    ) { paddingValues ->
        val errorValue = error.value
        // An error takes precedence over the list. While it is set, the list and the pull gesture
        // are gone, and the only way to reload is the error view's button.
        if (errorValue != null) {
            HomeScreenErrorViewFactory(
                errorValue,
                onLocationClick = { model.launchLocationPicker() },
                onRetry = { disposable.plusAssign(model.refresh()) }
            )
        } else {
            // pullRefresh sits on the Box that wraps the LazyColumn, so the list's nested scroll
            // reaches it. The indicator is declared after the list, so it draws on top.
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .pullRefresh(pullRefreshState)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                val scrollState = rememberLazyListState()

                // Receives the same scroll state the list uses, so it sees the real scroll
                // position of the feed.
                InAppReviewScrollEffect(scrollState, tracker = tracker)

                // Gives 24dp above the first item and below the last, and 24dp between items. A
                // section that renders nothing still takes an item slot, so the spacing next to it
                // remains.
                val contentPadding = PaddingValues(top = 24.dp, bottom = 24.dp)
                LazyColumn(
                    state = scrollState,
                    contentPadding = contentPadding,
                    verticalArrangement = Arrangement.spacedBy(24.dp)
                ) {
                    // The order of these calls is the order of the sections from top to bottom.
                    // Each call adds exactly one item, whatever its data.
                    marqueeAdCarouselItem(model, context)
                    mobileFeaturedItem(model, context)
                    nearbyDispensariesItem(model, context)
                    nearbyDeliveryItem(model, context)
                    nearbyPickupItem(model, context)
                    featuredDealsItem(model, context)
                    trendingStrainsItem(model, context)
                    featuredVideosItem(model, context)
                    trendingNewsItem(model, context)
                }

                // Aligned to the top centre of the Box, above the list's content padding area.
                PullRefreshIndicator(
                    refreshing = isLoading,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }
        }
    }
}

@Composable
private fun HomeScreenErrorViewFactory(e: Throwable, onLocationClick: () -> Unit, onRetry: () -> Unit) {
    // Only LocationService.Error.LocationUnavailable leads to the location picker. Any other
    // Throwable gets the generic view, whose button runs a refresh.
    when (e) {
        is LocationService.Error.LocationUnavailable -> LocationUnavailableErrorView(onClick = onLocationClick)
        else -> ComposeGenericErrorView(onClick = onRetry)
    }
}

private fun LazyListScope.marqueeAdCarouselItem(
    model: HomeScreenViewModel,
    context: HomeScreenAnalyticsContext
) {
    item {
        // Collecting inside the item means a change to this flow recomposes only this item, not
        // the whole screen.
        val marqueeAdCarouselViewModel: MarqueeAdCarouselViewModel by model.marqueeAdCarouselViewModel.collectAsState()
        // With no ads, the item is empty and no carousel is shown.
        if (marqueeAdCarouselViewModel.ads.isNotEmpty()) {
            MarqueeAdCarousel(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                model = marqueeAdCarouselViewModel,
                context = context
            )
        }
    }
}

private fun LazyListScope.mobileFeaturedItem(
    model: HomeScreenViewModel,
    context: HomeScreenAnalyticsContext
) {
    item {
        val mobileFeaturedDispensaries: List<DispensaryCardViewModel> by model.mobileFeaturedDispensaries.collectAsState()
        if (mobileFeaturedDispensaries.isNotEmpty()) {
            // The card click first runs the onClick that FeaturedDispensariesSection supplies,
            // then selects the card's dispensary. The more button opens the full mobile featured
            // list.
            FeaturedDispensariesSection(
                title = stringResource(R.string.homescreen_mobile_featured_carousel_title),
                analyticsKey = "mobileFeatured",
                context = context,
                items = mobileFeaturedDispensaries,
                moreText = stringResource(R.string.homescreen_mobile_featured_carousel_more_button),
                content = { card, onClick ->
                    SponsoredComposeDispensaryCardView(
                        modifier = Modifier.size(width = 240.dp, height = 392.dp),
                        model = card,
                        onClick = {
                            onClick()
                            model.selectDispensary(card.dispensary)
                        }
                    )
                },
                onMoreClick = { model.selectViewAllMobileFeatured() }
            )
        }
    }
}

private fun LazyListScope.nearbyDispensariesItem(
    model: HomeScreenViewModel,
    context: HomeScreenAnalyticsContext
) {
    item {
        // Unlike the delivery and pickup rows, this section takes a plain list and fixed string
        // resources, and its more button opens the map.
        val nearbyDispensaries: List<DispensaryCardViewModel> by model.nearbyDispensaries.collectAsState()
        if (nearbyDispensaries.isNotEmpty()) {
            FeaturedDispensariesSection(
                title = stringResource(R.string.homescreen_dispensaries_nearby_carousel_title),
                context = context,
                analyticsKey = "featuredDispensariesNearYou",
                items = nearbyDispensaries,
                moreText = stringResource(R.string.homescreen_dispensaries_nearby_carousel_more_button),
                onMoreClick = model::selectShowMap,
                onDispensaryClick = model::selectDispensary
            )
        }
    }
}

/**
 * Delivery and pickup share dispensariesItem and differ only in which section flow they pass.
 */
private fun LazyListScope.nearbyDeliveryItem(
    viewModel: HomeScreenViewModel,
    analyticsContext: HomeScreenAnalyticsContext
) {
    dispensariesItem(viewModel, viewModel.nearbyDeliverySection, analyticsContext)
}

private fun LazyListScope.nearbyPickupItem(
    viewModel: HomeScreenViewModel,
    analyticsContext: HomeScreenAnalyticsContext
) {
    dispensariesItem(viewModel, viewModel.nearbyPickupSection, analyticsContext)
}

/**
 * Takes a whole HomeSection, so the title and other display data come from the model. A null
 * section hides the item.
 */
private fun LazyListScope.dispensariesItem(
    viewModel: HomeScreenViewModel,
    sectionFlow: StateFlow<HomeSection<DispensaryCardViewModel>?>,
    analyticsContext: HomeScreenAnalyticsContext
) {
    item {
        val section: HomeSection<DispensaryCardViewModel>? by sectionFlow.collectAsState()
        // Renders only once the flow holds a non-null section, and an empty section is still
        // passed through as it is.
        section?.let {
            FeaturedDispensariesSection(
                section = it,
                context = analyticsContext,
                onDispensaryClick = viewModel::selectDispensary,
                onMoreClick = viewModel::selectMoreButton
            )
        }
    }
}

private fun LazyListScope.featuredDealsItem(
    model: HomeScreenViewModel,
    context: HomeScreenAnalyticsContext
) {
    item {
        // Reads the State through .value instead of a delegate, which gives the same recomposition
        // behaviour.
        val featuredDeals = model.featuredDeals.collectAsState()
        if (featuredDeals.value.isNotEmpty()) {
            // Item clicks select a single deal, the more link opens all deals, and the call to
            // action opens the saved deals.
            FeaturedDealsSection(
                dealViewModels = featuredDeals.value,
                moduleAnalyticsContext = context,
                onDealItemClicked = model::selectDeal,
                onDealMoreClick = model::selectViewAllDeals,
                onDealCtaClick = model::selectViewAllSavedDeals
            )
        }
    }
}

private fun LazyListScope.featuredVideosItem(
    model: HomeScreenViewModel,
    context: HomeScreenAnalyticsContext
) {
    item {
        val section: HomeSection<Video>? by model.featuredVideos.collectAsState()
        // A null section hides the videos. The more button shares selectMoreButton with the news,
        // delivery and pickup sections.
        section?.let {
            FeaturedVideosSection(it, context, model::selectVideo, model::selectMoreButton)
        }
    }
}

private fun LazyListScope.trendingStrainsItem(
    model: HomeScreenViewModel,
    context: HomeScreenAnalyticsContext
) {
    item {
        val section: HomeSection<ComposeStrainCardViewModel>? by model.trendingStrains.collectAsState()
        // Strains use their own view-all handler, selectViewAllStrains, instead of the shared
        // selectMoreButton.
        section?.let {
            FeaturedStrainsSection(it, context, model::selectStrain, model::selectViewAllStrains)
        }
    }
}

private fun LazyListScope.trendingNewsItem(
    model: HomeScreenViewModel,
    context: HomeScreenAnalyticsContext
) {
    item {
        val section: HomeSection<Article>? by model.trendingNewsSection.collectAsState()
        // The last item in the list. A null news section leaves it empty.
        section?.let {
            FeaturedNewsSection(it, context, model::selectArticle, model::selectMoreButton)
        }
    }
}
