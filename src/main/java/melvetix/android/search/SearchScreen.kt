/*
 * Renders the search screen: a query field above a body whose content is chosen from the view
 * model's loading, error and display-mode state. On first composition one effect subscribes to
 * three view-model flows and turns each emission into an analytics event. Submitting a query calls
 * search on the view model and then hands the first product search it emits to the products tab
 * view model as seed. Suggestion taps are logged before the view model is told of the selection,
 * and the results mode delegates to ResultsView with the filter and sort callbacks passed through.
 */
package melvetix.android.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import melvetix.android.search.results.ProductsTabViewModel
import melvetix.android.search.results.ResultsView
import melvetix.android.search.store.SearchDisplayMode
import melvetix.android.search.suggestions.AutocompleteSuggestionsView
import melvetix.android.search.suggestions.DefaultSuggestionsView
import melvetix.android.ui.botanic.compose.BotanicLoadingIndicator
import melvetix.android.ui.common.compose.ComposeGenericErrorView
import melvetix.android.ui.common.compose.SearchTextField
import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.FilterOption
import melvetix.mobile.ui.analytics.AnalyticsContext
import melvetix.mobile.ui.analytics.AnalyticsEvents

/**
 * The filter and sort callbacks are not used here; they are passed unchanged to ResultsView as
 * onFilterChange and onSortClick.
 */
@Composable
fun SearchScreen(
    modifier: Modifier = Modifier,
    viewModel: SearchViewModel,
    productsTabViewModel: ProductsTabViewModel,
    analyticsContext: AnalyticsContext,
    showProductFilters: (FilterGroup?, List<FilterGroup>, List<FilterOption>) -> Unit,
    showProductSortModal: () -> Unit,
) {
    // Keyed on Unit, so the three collectors start once when the screen enters composition and are
    // cancelled together when it leaves.
    LaunchedEffect(Unit) {
        viewModel.autocompleteQueries
            .onEach { analyticsContext.logEvent(AnalyticsEvents.Search.autocomplete(it)) }
            .launchIn(this)
        // launchIn gives each flow its own child coroutine in the effect's scope, so the three
        // collectors run side by side and none waits on another.
        viewModel.searchSubmissions
            .onEach { analyticsContext.logEvent(AnalyticsEvents.Search.searchSubmitted(it)) }
            .launchIn(this)
        viewModel.searchCompleted
            .onEach {
                // The query is read from submittedQuery at the moment the completion arrives, not
                // carried in the event. A missing productResults or null data counts as no product
                // results, because orEmpty turns it into an empty list.
                analyticsContext.logEvent(
                    AnalyticsEvents.Search.searchCompleted(
                        query = viewModel.submittedQuery.value,
                        resultCount = it.totalCount,
                        hasProductResults = it.productResults?.data.orEmpty().isNotEmpty(),
                        hasDispensaryResults = it.dispensaries.isNotEmpty(),
                        hasStrainResults = it.strains.isNotEmpty(),
                        hasNewsResults = it.news.isNotEmpty(),
                        hasBrandResults = it.brands.isNotEmpty(),
                    )
                )
            }
            .launchIn(this)
    }

    // This scope belongs to the composition, so a seeding coroutine still waiting on
    // productSearches is cancelled if the screen leaves.
    val scope = rememberCoroutineScope()

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each submit launches a new coroutine that takes only the next product search emission
        // and then completes, so repeated submits each seed the products tab once.
        SearchTextField(
            state = viewModel.queryState,
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            placeholder = stringResource(R.string.global_search_hint),
            onSearch = {
                viewModel.search()
                scope.launch {
                    // Seed the products tab with the first product search after submitting
                    viewModel.productSearches.take(1).collect {
                        productsTabViewModel.seed(it.query, it.location)
                    }
                }
            }
        )

        // Loading is checked first and wins over error, and error wins over the display mode. If
        // showLoading and showError are both true, only the indicator shows.
        val showLoading by viewModel.showLoading.collectAsState()
        val showError by viewModel.showError.collectAsState()
        val displayMode by viewModel.displayMode.collectAsState()
        when {
            showLoading -> BotanicLoadingIndicator()
            // Tapping the error view calls retry on the view model. Loading or content appears
            // only when its flows change.
            showError -> ComposeGenericErrorView(onClick = viewModel::retry)
            else -> when (displayMode) {
                // Show default suggestions
                SearchDisplayMode.DEFAULT_SUGGESTIONS -> {
                    // The tap is logged first and then passed to the view model as a selection.
                    DefaultSuggestionsView(
                        list = viewModel.defaultSuggestions,
                        onSuggestionClick = {
                            analyticsContext.logEvent(AnalyticsEvents.Search.defaultSuggestionTap(it))
                            viewModel.selectDefaultSuggestion(it)
                        }
                    )
                }

                // Show autocomplete suggestions
                SearchDisplayMode.AUTOCOMPLETE_SUGGESTIONS -> {
                    // This flow is collected only inside this branch, so it is observed only while
                    // autocomplete mode is on screen.
                    val suggestions by viewModel.autocompleteSuggestions.collectAsState()
                    // The logged query is the field's live text at tap time, and position is the
                    // index the view reports for the tapped suggestion.
                    AutocompleteSuggestionsView(
                        sections = suggestions,
                        onSuggestionClick = { index, suggestion ->
                            analyticsContext.logEvent(
                                AnalyticsEvents.Search.autocompleteResultTap(
                                    query = viewModel.queryState.text.toString(),
                                    position = index,
                                    suggestion = suggestion
                                )
                            )
                            viewModel.selectAutocompleteSuggestion(suggestion)
                        }
                    )
                }

                // Results get the whole search view model plus the products tab view model that
                // the submit handler seeds.
                SearchDisplayMode.RESULTS -> {
                    ResultsView(
                        viewModel = viewModel,
                        productsTabViewModel = productsTabViewModel,
                        analyticsContext = analyticsContext,
                        onFilterChange = showProductFilters,
                        onSortClick = showProductSortModal,
                    )
                }
            }
        }
    }
}
