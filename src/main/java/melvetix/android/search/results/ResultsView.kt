/*
 * Renders the search results screen: a tab strip built from the view model's result tabs, an
 * optional result-count header, then the content for the selected tab. Each tab reads its own
 * state flow from SearchViewModel, except the product tab, which hands everything to
 * UnifiedShopResultsView with the separate ProductsTabViewModel. Every item shown logs an
 * impression and every tap logs a tap event, then calls the matching select method on the view
 * model. The tab and type, the item's position and the submitted query go into each event. List
 * tabs ask for more data through viewModel.nextPage when the user scrolls near the end.
 */
package melvetix.android.search.results

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import melvetix.android.core.ui.ext.onLayoutImpression
import melvetix.android.search.R
import melvetix.android.search.SearchViewModel
import melvetix.android.shop.components.UnifiedShopResultsView
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicSubtab
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.botanic.compose.LoadMoreLazyColumn
import melvetix.android.ui.botanic.compose.LoadMoreLazyVerticalGrid
import melvetix.android.ui.brand.BrandCard
import melvetix.android.ui.common.compose.SimpleEmptyView
import melvetix.android.ui.dispensary.ComposeDispensaryCardView
import melvetix.android.ui.strain.ComposeStrainCard
import melvetix.android.ui.strain.StrainCardOrientation
import melvetix.android.ui.article.ArticleCard
import melvetix.android.ui.article.ArticleCardImageRatio
import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.SearchResultType
import melvetix.mobile.ui.analytics.AnalyticsContext
import melvetix.mobile.ui.analytics.AnalyticsEvents
import melvetix.mobile.ui.analytics.SearchResultsItemAnalyticsData
import melvetix.mobile.ui.search.SearchResultTabType

/**
 * Shared by the article, store and strain lists; the brand grid sets its own 24dp spacing and
 * reuses only this padding.
 */
private val ResultsContentPadding = PaddingValues(16.dp)
private val ResultsVerticalArrangement = Arrangement.spacedBy(16.dp)

/**
 * Stateless about data: all values come from view model flows, so a new emission recomposes only
 * the parts that read it.
 */
@Composable
fun ResultsView(
    viewModel: SearchViewModel,
    productsTabViewModel: ProductsTabViewModel,
    analyticsContext: AnalyticsContext,
    onFilterChange: (FilterGroup?, List<FilterGroup>, List<FilterOption>) -> Unit,
    onSortClick: () -> Unit,
) {
    // The query is read at event time inside callbacks, so analytics report the query that was
    // submitted, not text still being typed.
    val searchQuery by viewModel.submittedQuery.collectAsState()
    val searchResultTypes by viewModel.resultTabs.collectAsState()
    val selectedTarget by viewModel.selectedTab.collectAsState()

    // Titles and the selected index are both derived from the same searchResultTypes list, so the
    // index stays aligned with the titles; if selectedTarget is not in the list, indexOf returns
    // -1.
    BotanicSubtab(
        modifier = Modifier.padding(16.dp),
        list = searchResultTypes.map { it.getPluralTitle(viewModel.isCanada) },
        selectedIndex = searchResultTypes.indexOf(selectedTarget),
        onSelect = {
            val selectedType = searchResultTypes[it]
            analyticsContext.logEvent(
                event = AnalyticsEvents.Search.resultsTabTap(searchQuery, selectedType)
            )
            viewModel.updateSelectedTab(selectedType)
        }
    )

    // resultCount is collected only inside the if, so the header's count flow is read only while
    // the header is visible.
    val showResultsCount by viewModel.showResultsCount.collectAsState()
    if (showResultsCount) {
        val resultCount by viewModel.resultCount.collectAsState()
        BotanicText(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            text = pluralStringResource(
                R.plurals.search_result_count_header_label,
                count = resultCount,
                formatArgs = *arrayOf(resultCount)
            ),
            fontSize = Botanic.FontSize.XSmall,
            fontWeight = FontWeight.W600
        )
    }

    // The holder keeps rememberSaveable state, such as list scroll position, separately for each
    // tab, so switching away and back restores it.
    val saveableStateHolder = rememberSaveableStateHolder()
    // The key must differ per tab; two tabs sharing a title would share saved state.
    saveableStateHolder.SaveableStateProvider(key = selectedTarget.getTitle(false)) {
        when (selectedTarget) {
            SearchResultTabType.ALL -> {
                val previewSections by viewModel.resultPreviewSections.collectAsState()

                // No preview sections means the ALL tab has nothing at all to show, so the empty
                // view offers resetSearch instead of a list.
                if (previewSections.isEmpty()) {
                    SimpleEmptyView(
                    modifier = Modifier.padding(16.dp),
                    icon = {
                        Image(
                            painter = painterResource(R.drawable.search_no_result),
                            contentDescription = null
                        )
                    },
                    title = stringResource(R.string.title_search_no_result),
                    description = stringResource(R.string.description_search_products_no_results),
                    callToActionButtonText = stringResource(R.string.reset_search_label),
                    onCallToActionClicked = viewModel::resetSearch
                )
                } else {
                    // AllTabContentView reports items as a section index plus an index inside that
                    // section; both callbacks turn that pair into one running position across the
                    // whole tab.
                    AllTabContentView(
                        sections = previewSections,
                        onItemImpression = { sectionIdx, indexInSection ->
                            val analyticsData = SearchResultsItemAnalyticsData(
                                tab = selectedTarget,
                                type = previewSections[sectionIdx].resultType,
                                position = previewSections.absolutePositionOf(sectionIdx, indexInSection),
                                query = searchQuery,
                            )
                            analyticsContext.logEvent(
                                event = AnalyticsEvents.Search.resultsItemImpression(analyticsData)
                            )
                        },
                        onItemClick = { sectionIdx, indexInSection ->
                            val analyticsData = SearchResultsItemAnalyticsData(
                                tab = selectedTarget,
                                type = previewSections[sectionIdx].resultType,
                                position = previewSections.absolutePositionOf(sectionIdx, indexInSection),
                                query = searchQuery,
                            )
                            analyticsContext.logEvent(
                                event = AnalyticsEvents.Search.resultsItemTap(analyticsData)
                            )

                            when (val section = previewSections[sectionIdx]) {
                                is ResultPreviewSection.Articles -> viewModel.selectArticle(section.articles[indexInSection])
                                is ResultPreviewSection.Brands -> viewModel.selectBrand(section.brands[indexInSection])
                                is ResultPreviewSection.Dispensaries -> viewModel.selectDispensary(section.dispensaries[indexInSection].dispensary)
                                is ResultPreviewSection.Products -> viewModel.selectProduct(section.products[indexInSection].unifiedProduct)
                                is ResultPreviewSection.Strains -> viewModel.selectStrain(section.strains[indexInSection].strain)
                            }

                        },
                        onSeeAllClick = viewModel::updateSelectedTab
                    )
                }
            }

            // Items are keyed by slug so Compose keeps each card's identity as new pages are
            // appended; LazyColumn throws if two items share a key, so slugs must be unique within
            // the list.
            SearchResultTabType.ARTICLE -> {
                val articles by viewModel.articles.collectAsState()

                LoadMoreLazyColumn(
                    contentPadding = ResultsContentPadding,
                    verticalArrangement = ResultsVerticalArrangement,
                    onLoadMore = viewModel::nextPage,
                    content = {
                    itemsIndexed(
                        items = articles,
                        key = { _, item -> item.slug }
                    ) { index, article ->
                        val analyticsData = SearchResultsItemAnalyticsData(
                            tab = selectedTarget,
                            type = SearchResultType.ARTICLE,
                            position = index,
                            query = searchQuery
                        )
                        // The impression is tied to the article slug through onLayoutImpression,
                        // and the same analyticsData is reused by the tap handler below.
                        ArticleCard(
                            modifier = Modifier
                                .onLayoutImpression(key = article.slug) {
                                    analyticsContext.logEvent(
                                        event = AnalyticsEvents.Search.resultsItemImpression(analyticsData)
                                    )
                                },
                            article = article,
                            ratio = ArticleCardImageRatio.Wide
                        ) {
                            // Logging precedes selectArticle so the tap is recorded before
                            // navigation or any state change it causes.
                            analyticsContext.logEvent(
                                event = AnalyticsEvents.Search.resultsItemTap(analyticsData)
                            )
                            viewModel.selectArticle(article)
                        }
                    }
                }
                )
            }

            // Two fixed columns, so a flat index maps to row and column: index 3 sits in row 2,
            // column 2, and is logged with position 3.
            SearchResultTabType.BRAND -> {
                val brands by viewModel.brands.collectAsState()

                LoadMoreLazyVerticalGrid(
                    cells = GridCells.Fixed(2),
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                    horizontalArrangement = Arrangement.spacedBy(24.dp),
                    contentPadding = ResultsContentPadding,
                    onLoadMore = viewModel::nextPage,
                    content = {
                    items(brands.size) { index ->
                        val brand = brands[index]
                        // Built once per item and captured by both the impression and the tap
                        // lambda, so both events carry identical data.
                        val analyticsData = SearchResultsItemAnalyticsData(
                            tab = selectedTarget,
                            type = SearchResultType.BRAND,
                            position = index,
                            query = searchQuery
                        )
                        // The impression modifier is built first and handed to BrandCard through
                        // let.
                        Modifier
                            .onLayoutImpression(key = brand.slug) {
                                analyticsContext.logEvent(
                                    event = AnalyticsEvents.Search.resultsItemImpression(analyticsData)
                                )
                            }
                            .let {
                                BrandCard(
                                    modifier = it,
                                    brand = brand,
                                ) {
                                    analyticsContext.logEvent(
                                        event = AnalyticsEvents.Search.resultsItemTap(analyticsData)
                                    )
                                    viewModel.selectBrand(brand)
                                }
                            }
                    }
                }
                )
            }

            // Products use their own view model, so filtering, sorting and paging go through
            // productsTabViewModel and the caller's callbacks rather than viewModel.nextPage.
            SearchResultTabType.PRODUCT -> {
                UnifiedShopResultsView(
                    model = productsTabViewModel,
                    context = analyticsContext,
                    onFilterChange = onFilterChange,
                    onSortClick = onSortClick,
                )
            }

            // Same pattern as articles, but the key and the selection both use the dispensary
            // inside each model.
            SearchResultTabType.STORE -> {
                val dispensaries by viewModel.dispensaries.collectAsState()

                LoadMoreLazyColumn(
                    contentPadding = ResultsContentPadding,
                    verticalArrangement = ResultsVerticalArrangement,
                    onLoadMore = viewModel::nextPage,
                    content = {
                    itemsIndexed(
                        items = dispensaries,
                        key = { _, model -> model.dispensary.slug }
                    ) { index, dispensaryModel ->
                        val dispensary = dispensaryModel.dispensary
                        // Logged with type STORE, which is the type used for dispensaries
                        // throughout this screen, including the ALL tab mapping below.
                        val analyticsData = SearchResultsItemAnalyticsData(
                            tab = selectedTarget,
                            type = SearchResultType.STORE,
                            position = index,
                            query = searchQuery
                        )
                        Modifier.onLayoutImpression(key = dispensary.slug) {
                            analyticsContext.logEvent(
                                event = AnalyticsEvents.Search.resultsItemImpression(analyticsData)
                            )
                        }.let {
                            ComposeDispensaryCardView(
                                modifier = it,
                                model = dispensaryModel,
                                onClick = {
                                    analyticsContext.logEvent(
                                        event = AnalyticsEvents.Search.resultsItemTap(analyticsData)
                                    )
                                    viewModel.selectDispensary(dispensary)
                                }
                            )
                        }
                    }
                }
                )
            }

            // Same pattern as the store tab, keyed by the strain's slug, with cards laid out
            // horizontally.
            SearchResultTabType.STRAIN -> {
                val strains by viewModel.strains.collectAsState()

                LoadMoreLazyColumn(
                    contentPadding = ResultsContentPadding,
                    verticalArrangement = ResultsVerticalArrangement,
                    onLoadMore = viewModel::nextPage,
                    content = {
                    itemsIndexed(
                        items = strains,
                        key = { _, model -> model.strain.slug }
                    ) { index, strainModel ->
                        val strain = strainModel.strain
                        val analyticsData = SearchResultsItemAnalyticsData(
                            tab = selectedTarget,
                            type = SearchResultType.STRAIN,
                            position = index,
                            query = searchQuery
                        )
                        Modifier.onLayoutImpression(key = strain.slug) {
                            analyticsContext.logEvent(
                                event = AnalyticsEvents.Search.resultsItemImpression(analyticsData)
                            )
                        }.let {
                            ComposeStrainCard(
                                modifier = it,
                                model = strainModel,
                                orientation = StrainCardOrientation.HORIZONTAL
                            ) {
                                analyticsContext.logEvent(
                                    event = AnalyticsEvents.Search.resultsItemTap(analyticsData)
                                )
                                // Only the inner strain is passed on; the wrapping card model is
                                // used for display alone.
                                viewModel.selectStrain(strain)
                            }
                        }
                    }
                }
                )
            }
        }
    }
}

/**
 * Adds the resultCount of every section before sectionIndex to indexInSection. With sections
 * counting 3, 5 and 2, item 1 of section 2 gives 3 + 5 + 1 = 9. For section 0 the sum is 0, and
 * take throws IllegalArgumentException for a negative sectionIndex.
 */
private fun List<ResultPreviewSection>.absolutePositionOf(
    sectionIndex: Int,
    indexInSection: Int
): Int {
    // This sums each section's resultCount, not the number of items the preview actually lists, so
    // positions in later sections depend on those counts.
    val previousSectionsItemCount = take(sectionIndex)
        .fold(0) { acc, section -> acc + section.resultCount }
    return indexInSection + previousSectionsItemCount
}

/**
 * Maps each preview section subtype to the result type used in analytics, with Dispensaries
 * mapping to STORE; the when has no else, so a new subtype needs a branch here.
 */
private val ResultPreviewSection.resultType: SearchResultType
    get() = when (this) {
        is ResultPreviewSection.Articles -> SearchResultType.ARTICLE
        is ResultPreviewSection.Brands -> SearchResultType.BRAND
        is ResultPreviewSection.Dispensaries -> SearchResultType.STORE
        is ResultPreviewSection.Products -> SearchResultType.PRODUCT
        is ResultPreviewSection.Strains -> SearchResultType.STRAIN
    }
