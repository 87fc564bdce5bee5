/*
 * Drives a search screen by turning typed text, submitted queries and result tabs into state held
 * in a SearchStore, and exposing slices of that state as StateFlows for the UI. Typing flows
 * through a debounced snapshot of the text field that switches the display mode and runs
 * suggestion commands. Submitting a search stores the query, mode and location, then runs a
 * results command whose output feeds the tab list, preview sections and per-type card lists. Three
 * conflated channels expose typed queries, submissions and completed results as one-shot event
 * flows. initialize must be called once before the typing-driven flows and completed-search events
 * start.
 */
package melvetix.android.search

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.compose.runtime.snapshotFlow
import androidx.core.net.toUri
import java.util.Locale
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.CONFLATED
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import melvetix.android.core.ResourceProvider
import melvetix.android.core.coroutines.ViewModelCoroutineScope
import melvetix.android.core.ext.toMelvetixDeepLinkURL
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.location.v2.LocationService
import melvetix.android.core.model.articles.Article
import melvetix.android.core.model.search.AutoCompleteGroup
import melvetix.android.core.model.zonedDateTimeEpoch
import melvetix.android.core.network.clients.SearchApiClient
import melvetix.android.core.ui.displaymodels.DispensaryDisplayModelFactory
import melvetix.android.core.ui.viewmodel.selectDistinctIn
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.nav.arguments.FinderArguments
import melvetix.android.search.results.ResultPreviewSection
import melvetix.android.search.store.SearchDisplayMode
import melvetix.android.search.store.SearchDisplayMode.AUTOCOMPLETE_SUGGESTIONS
import melvetix.android.search.store.SearchDisplayMode.DEFAULT_SUGGESTIONS
import melvetix.android.search.store.SearchDisplayMode.RESULTS
import melvetix.android.search.store.SearchState
import melvetix.android.search.store.SearchStateActions.setDisplayMode
import melvetix.android.search.store.SearchStateActions.setLocation
import melvetix.android.search.store.SearchStateActions.setSelectedTab
import melvetix.android.search.store.SearchStateActions.setSubmittedQuery
import melvetix.android.search.store.SearchStateActions.setSuggestionsLoading
import melvetix.android.search.store.SearchStore
import melvetix.android.search.store.cmd.GetResultsCommand
import melvetix.android.search.store.cmd.GetSuggestionsCommand
import melvetix.android.search.store.cmd.SearchResultsLoadNextPageCommand
import melvetix.android.search.suggestions.AutocompleteSuggestionSection
import melvetix.android.search.suggestions.AutocompleteSuggestionViewModel
import melvetix.android.search.suggestions.DefaultSearchSuggestionViewModel
import melvetix.android.state.LoadState
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.android.ui.dispensary.card.DispensaryCardViewModel
import melvetix.android.ui.strain.ComposeStrainCardViewModel
import melvetix.mobile.compliance.ComplianceService
import melvetix.mobile.models.SearchResultType
import melvetix.mobile.models.SearchResults
import melvetix.mobile.models.SearchSuggestion
import melvetix.mobile.models.brand.Brand
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.RetailType
import melvetix.mobile.models.product.OfferAmount
import melvetix.mobile.models.product.UnifiedProduct
import melvetix.mobile.models.product.UnifiedProductType
import melvetix.mobile.models.strain.Strain
import melvetix.mobile.ui.search.DefaultSearchSuggestion
import melvetix.mobile.ui.search.SearchResultTabType
import melvetix.mobile.ui.search.SearchResultTabType.ALL
import melvetix.mobile.ui.search.SearchResultTabType.ARTICLE
import melvetix.mobile.ui.search.SearchResultTabType.BRAND
import melvetix.mobile.ui.search.SearchResultTabType.PRODUCT
import melvetix.mobile.ui.search.SearchResultTabType.STORE
import melvetix.mobile.ui.search.SearchResultTabType.STRAIN
import melvetix.mobile.ui.shop.UnifiedShopCardViewModel
import melvetix.mobile.ui.state.composeActions

/**
 * Each public StateFlow is derived through selectState from the same store, so they all change
 * together when the store's state is updated.
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class SearchViewModel(
    private val searchStore: SearchStore,
    private val searchApiClient: SearchApiClient,
    private val locationService: LocationService,
    private val navigator: Navigator,
    private val strainCardViewModelFactory: ComposeStrainCardViewModel.Factory,
    private val dispensaryDisplayModelFactory: DispensaryDisplayModelFactory,
    private val complianceService: ComplianceService,
    private val resourceProvider: ResourceProvider,
    private val localeProvider: LocaleProvider,
    private val coroutineScope: ViewModelCoroutineScope,
) {
    /**
     * Guards initialize so that repeated calls do not launch a second set of collectors on the
     * view-model scope.
     */
    private var isInitialized = false

    /**
     * All three channels are conflated, so a slow collector sees only the newest value, and
     * receiveAsFlow hands each value to just one collector.
     */
    private val autocompleteQueryChannel: Channel<String> = Channel(CONFLATED)
    private val searchSubmissionChannel: Channel<String> = Channel(CONFLATED)
    private val searchCompletedChannel: Channel<SearchResults> = Channel(CONFLATED)

    /**
     * Built once at construction in the fixed order shop, deals, doctors, with strings read from
     * the resource provider at that time.
     */
    val defaultSuggestions: List<DefaultSearchSuggestionViewModel> = createDefaultSuggestions()

    val displayMode: StateFlow<SearchDisplayMode> = searchStore.selectState { it.displayMode }

    val submittedQuery: StateFlow<String> = searchStore.selectState { it.submittedQuery }

    /**
     * Starts with whatever query the store already holds, so the field and the submitted query
     * agree when the screen opens.
     */
    val queryState = TextFieldState(searchStore.state.submittedQuery)

    /**
     * Loading is tied to the current mode, so a suggestion load that is still running does not
     * show a spinner once results are displayed, and the default suggestions never show one.
     */
    val showLoading: StateFlow<Boolean> = searchStore.selectState {
        when (it.displayMode) {
            DEFAULT_SUGGESTIONS -> false
            AUTOCOMPLETE_SUGGESTIONS -> it.suggestionLoadState.inProgress
            RESULTS -> it.resultLoadState.inProgress
        }
    }

    /**
     * Follows the same mode rule as showLoading: only the load state that belongs to the visible
     * mode can produce an error.
     */
    val showError: StateFlow<Boolean> = searchStore.selectState {
        when (it.displayMode) {
            DEFAULT_SUGGESTIONS -> false
            AUTOCOMPLETE_SUGGESTIONS -> it.suggestionLoadState is LoadState.Error
            RESULTS -> it.resultLoadState is LoadState.Error
        }
    }

    val autocompleteSuggestions: StateFlow<List<AutocompleteSuggestionSection>> =
        searchStore.selectState {
            it.suggestions
                .map(::createSuggestionSection)
        }

    /**
     * Card view models are rebuilt from the factory whenever the selected result strains change.
     */
    val strains: StateFlow<List<ComposeStrainCardViewModel>> = searchStore.selectState {
        it.result.strains.map(strainCardViewModelFactory::newInstance)
    }

    val dispensaries: StateFlow<List<DispensaryCardViewModel>> = searchStore.selectState {
        it.result.dispensaries.map(::createDispensaryCardViewModel)
    }

    val brands: StateFlow<List<Brand>> = searchStore.selectState { it.result.brands }

    val articles: StateFlow<List<Article>> = searchStore.selectState { it.result.createArticles() }

    val resultPreviewSections: StateFlow<List<ResultPreviewSection>> =
        searchStore.selectState { it.result.createPreviewSections() }

    /**
     * The count is shown only on the all tab after a successful results load, and stays hidden
     * while a search is loading or has failed.
     */
    val showResultsCount: StateFlow<Boolean> = searchStore.selectState {
        it.displayMode == RESULTS &&
            it.resultLoadState == LoadState.Success &&
            it.selectedTab == ALL
    }

    val resultCount: StateFlow<Int> = searchStore.selectState { it.result.totalCount }

    /**
     * Compares the whole locale with Locale.CANADA (English, Canada), so a French-Canadian locale
     * gives false.
     */
    val isCanada: Boolean = localeProvider.getLocale().locale == Locale.CANADA

    val autocompleteQueries = autocompleteQueryChannel.receiveAsFlow()

    val searchSubmissions = searchSubmissionChannel.receiveAsFlow()

    val searchCompleted = searchCompletedChannel.receiveAsFlow()

    /**
     * Emits only when the result load state changes while results are shown and the state is
     * marked exact. The location is read from the location service at emission time, not from the
     * location stored with the query.
     */
    val productSearches = searchStore.observeState()
        .distinctUntilChangedBy(SearchState::resultLoadState)
        .filter {
            it.displayMode == RESULTS && it.isExact
        }
        .map(::createProductSearch)

    /**
     * Keeps the all tab plus one tab for each result type that has entries, then orders them by
     * relevance. Because the sort is stable, equal scores keep enum order. For example, strain 0.9
     * and product 0.5 give the order all, strain, product.
     */
    val resultTabs = searchStore.selectState { state ->
        val relevanceOrder = state.result.relevanceOrder
        SearchResultTabType.entries.filter {
            when (it) {
                ALL -> true
                ARTICLE -> state.result.news.isNotEmpty()
                BRAND -> state.result.brands.isNotEmpty()
                // Products live in a nullable paged container, so a null container counts the same
                // as an empty list.
                PRODUCT -> !state.result.productResults?.data.isNullOrEmpty()
                STORE -> state.result.dispensaries.isNotEmpty()
                STRAIN -> state.result.strains.isNotEmpty()
            }
        }.sortedByDescending { tab ->
            // The "all" tab has no result type and always ranks first
            when (tab.associatedType) {
                SearchResultType.STRAIN -> relevanceOrder.strain
                SearchResultType.PRODUCT -> relevanceOrder.product
                SearchResultType.STORE -> relevanceOrder.dispensary
                SearchResultType.BRAND -> relevanceOrder.brand
                SearchResultType.ARTICLE -> relevanceOrder.article
                null -> Double.MAX_VALUE
                else -> 0.0
            }
        }
    }

    val selectedTab = searchStore.selectState { it.selectedTab }

    /**
     * Must run before typing can produce suggestions or completed searches can reach
     * searchCompleted, since both collectors are started only here.
     */
    fun initialize() {
        if (isInitialized) return

        isInitialized = true

        loadSuggestionsOnQueryChange()
        sendCompletedSearches()
    }

    /**
     * Uses the live text rather than the stored submitted query, and drops blank input before any
     * event or state change happens.
     */
    fun search() {
        val query = queryState.text.toString()
        if (query.isBlank()) return
        searchSubmissionChannel.trySend(query)
        // The location is read once and used both in the stored state and in the command, so later
        // page loads reuse the exact location of this search.
        val location = locationService.getCurrentLocation().latLng
        // The state is switched to results before the command is launched, so the UI moves to the
        // results view and its load state right away.
        searchStore.updateState(
            composeActions(
                setSubmittedQuery(query),
                setDisplayMode(RESULTS),
                setLocation(location),
            )
        )
        coroutineScope.launch {
            searchStore.run(GetResultsCommand(query, location, searchApiClient))
        }
    }

    fun updateSelectedTab(tab: SearchResultTabType) = searchStore.updateState(setSelectedTab(tab))

    /**
     * The all tab has no result type, so paging only works on a single-type tab. With no stored
     * context for that type, paging starts from a fresh SapphirePagingContext and asks for its
     * next page.
     */
    fun nextPage() {
        val associatedType = searchStore.state.selectedTab.associatedType ?: return
        val pagination = searchStore.state.pagination[associatedType] ?: SapphirePagingContext()
        coroutineScope.launch {
            // Query and location come from the store rather than the text field, so editing the
            // field after submitting does not change which search is paged.
            searchStore.run(
                SearchResultsLoadNextPageCommand(
                    query = searchStore.state.submittedQuery,
                    location = searchStore.state.location,
                    pagination = pagination.nextPage(),
                    selectedResultType = associatedType,
                    searchApiClient = searchApiClient,
                )
            )
        }
    }

    fun selectDefaultSuggestion(suggestion: DefaultSearchSuggestion) {
        navigator.navigateTo(
            when (suggestion) {
                DefaultSearchSuggestion.SHOP -> NavigationRequest.Shop()
                DefaultSearchSuggestion.DEALS -> NavigationRequest.Deals()
                DefaultSearchSuggestion.DOCTORS -> NavigationRequest.Finder(FinderArguments(RetailType.DOCTOR))
            }
        )
    }

    /**
     * The suggestion's link is normalised by createDeeplink before navigation.
     */
    fun selectAutocompleteSuggestion(suggestion: SearchSuggestion) {
        navigator.navigateTo(
            NavigationRequest.InternalContentLink(createDeeplink(suggestion.link))
        )
    }

    /**
     * In results mode this calls search again, which reads the current field text, so a retry
     * after editing searches the edited text. In autocomplete mode it loads suggestions directly,
     * skipping the debounce and the autocomplete query event.
     */
    fun retry() {
        when (searchStore.state.displayMode) {
            DEFAULT_SUGGESTIONS -> Unit
            AUTOCOMPLETE_SUGGESTIONS -> coroutineScope.launch { loadSuggestions(query = queryState.text.toString()) }
            RESULTS -> search()
        }
    }

    fun selectStrain(strain: Strain) = navigator.navigateTo(
        NavigationRequest.Strain(slug = strain.slug)
    )

    fun selectDispensary(dispensary: Dispensary) = navigator.navigateTo(
        NavigationRequest.Dispensary(slug = dispensary.slug)
    )

    fun selectBrand(brand: Brand) = navigator.navigateTo(
        NavigationRequest.MelvetixWebpage(path = "/brands/${brand.slug}")
    )

    fun selectArticle(article: Article) = navigator.navigateTo(
        NavigationRequest.Webpage(url = article.link)
    )

    /**
     * For menu items, a missing menu item or variant id becomes -1 and a missing dispensary slug
     * becomes an empty string. The other string argument is always empty.
     */
    fun selectProduct(product: UnifiedProduct) = navigator.navigateTo(
        when (product.type) {
            UnifiedProductType.MENU_ITEM -> NavigationRequest.MenuItem(
                product.menuItemId ?: -1,
                product.variantId ?: -1,
                product.dispensary?.slug ?: "",
                "",
                false,
                showOtherMenuTypeVariants = true,
            )
            UnifiedProductType.PRODUCT -> NavigationRequest.ProductDetailPage(
                slug = product.productSlug,
                variantId = product.variantId,
                amount = OfferAmount(
                    label = product.amountLabel,
                    value = product.amountValue,
                )
            )
        }
    )

    /**
     * Clearing the text also triggers the snapshot collector after initialize, which sets default
     * mode again for the blank text. Resetting the store here makes the switch happen at once.
     */
    fun resetSearch() {
        queryState.clearText()
        searchStore.updateState(
            composeActions(
                setSubmittedQuery(""),
                setDisplayMode(DEFAULT_SUGGESTIONS),
            )
        )
    }

    /**
     * The dispensary group is titled with the locale's storefront name, and every other group uses
     * its type string. The first character is upper-cased, so "strain" becomes "Strain".
     */
    private fun createSuggestionSection(group: AutoCompleteGroup): AutocompleteSuggestionSection {
        val title = if (group.type == DISPENSARY_SUGGESTION_TYPE) {
            localeProvider.getLocale().storefrontName
        } else {
            group.type
        }.replaceFirstChar { it.uppercase() }

        val viewModels = group.items.map {
            AutocompleteSuggestionViewModel(
                title = it.title,
                subtitle = it.createDistanceLabel(),
                suggestion = it,
            )
        }

        return AutocompleteSuggestionSection(
            title = title,
            suggestions = viewModels,
        )
    }

    /**
     * A suggestion with no distance gets an empty subtitle. Otherwise the distance is formatted by
     * the locale provider and placed into the "away" suffix string.
     */
    private fun SearchSuggestion.createDistanceLabel(): String {
        val distance = distanceMi ?: return ""
        val distanceString = localeProvider.distanceString(distance.toMeters())
        return resourceProvider.getString(
            melvetix.android.core.ui.R.string.label_suffix_away,
            distanceString
        )
    }

    private fun createDefaultSuggestions(): List<DefaultSearchSuggestionViewModel> = listOf(
        DefaultSearchSuggestionViewModel(
            suggestion = DefaultSearchSuggestion.SHOP,
            iconResId = R.drawable.ic_dispensary_40dp,
            title = resourceProvider.getString(R.string.default_search_suggestion_title_shop),
            description = resourceProvider.getString(R.string.default_search_suggestion_subtitle_shop),
        ),
        DefaultSearchSuggestionViewModel(
            suggestion = DefaultSearchSuggestion.DEALS,
            iconResId = R.drawable.ic_deals_40dp,
            title = resourceProvider.getString(R.string.default_search_suggestion_title_top_deals),
            description = resourceProvider.getString(R.string.default_search_suggestion_subtitle_top_deals),
        ),
        DefaultSearchSuggestionViewModel(
            suggestion = DefaultSearchSuggestion.DOCTORS,
            iconResId = R.drawable.ic_doctor,
            title = resourceProvider.getString(R.string.default_search_suggestion_title_doctors),
            description = resourceProvider.getString(R.string.default_search_suggestion_subtitle_doctors),
        ),
    )

    private fun loadSuggestionsOnQueryChange() {
        coroutineScope.launch {
            // The mode switch and the loading flag run for every distinct text, before the
            // debounce, so the loading state shows at once while the request waits 300 ms of quiet
            // typing.
            snapshotFlow { queryState.text.toString() }
                .distinctUntilChanged()
                .onEach { query ->
                    showSuggestionsFor(query)
                    // This also runs for blank text, but showLoading ignores the suggestion load
                    // state while the default suggestions are shown.
                    searchStore.updateState(
                        setSuggestionsLoading()
                    )
                }
                .debounce(SUGGESTIONS_DEBOUNCE)
                .filter { it.isNotBlank() }
                .collectLatest { query ->
                    autocompleteQueryChannel.send(query)
                    // collectLatest cancels a suggestion load that is still running when a newer
                    // debounced query arrives, so only the latest query's results reach the store.
                    loadSuggestions(query)
                }
        }
    }

    /**
     * Empty or whitespace-only text shows the default suggestions. Any other text switches to
     * autocomplete mode.
     */
    private fun showSuggestionsFor(query: String) {
        searchStore.updateState(
            setDisplayMode(displayMode = if (query.isBlank()) DEFAULT_SUGGESTIONS else AUTOCOMPLETE_SUGGESTIONS)
        )
    }

    /**
     * Sends the current result each time the result load state changes to a state that is not in
     * progress, which covers failed loads as well as successful ones.
     */
    private fun sendCompletedSearches() {
        coroutineScope.launch {
            searchStore.observeState()
                .distinctUntilChangedBy(SearchState::resultLoadState)
                .filter { !it.resultLoadState.inProgress }
                .collect { searchCompletedChannel.send(it.result) }
        }
    }

    /**
     * Pairs the submitted query with a fresh location lookup for each exact results load.
     */
    private fun createProductSearch(state: SearchState) = ProductSearch(
        query = state.submittedQuery,
        location = locationService.getCurrentLocation(),
    )

    private suspend fun loadSuggestions(query: String) {
        searchStore.run(
            GetSuggestionsCommand(
                partialQuery = query,
                searchApiClient = searchApiClient,
                locationService = locationService,
            )
        )
    }

    /**
     * Each non-empty result type becomes one section capped at a preview count, with
     * hasMoreResults set when more items exist than the cap. For example, five strains show three
     * with more results, and exactly three show three without. Brands use the larger grid cap of
     * four.
     */
    @Suppress("LongMethod")
    private fun SearchResults.createPreviewSections(): List<ResultPreviewSection> {
        return buildList {
            if (strains.isNotEmpty()) {
                add(
                    ResultPreviewSection.Strains(
                        title = resourceProvider.getString(R.string.search_results_header_label_strain),
                        hasMoreResults = strains.size > SECTION_PREVIEW_COUNT,
                        strains = strains.take(SECTION_PREVIEW_COUNT)
                            .map(strainCardViewModelFactory::newInstance)
                    )
                )
            }
            // Products are nullable at the container level, so an absent container gives no
            // products section.
            val products = productResults?.data.orEmpty()
            if (products.isNotEmpty()) {
                add(
                    ResultPreviewSection.Products(
                        title = resourceProvider.getString(R.string.search_results_header_label_product),
                        hasMoreResults = products.size > SECTION_PREVIEW_COUNT,
                        products = products.take(SECTION_PREVIEW_COUNT).map(::UnifiedShopCardViewModel)
                    )
                )
            }
            if (dispensaries.isNotEmpty()) {
                add(
                    ResultPreviewSection.Dispensaries(
                        title = resourceProvider.getString(R.string.search_result_header_label_dispensary),
                        hasMoreResults = dispensaries.size > SECTION_PREVIEW_COUNT,
                        dispensaries = dispensaries.take(SECTION_PREVIEW_COUNT)
                            .map(::createDispensaryCardViewModel)
                    )
                )
            }
            if (brands.isNotEmpty()) {
                add(
                    ResultPreviewSection.Brands(
                        title = resourceProvider.getString(R.string.search_results_header_label_brand),
                        hasMoreResults = brands.size > GRID_SECTION_PREVIEW_COUNT,
                        brands = brands.take(GRID_SECTION_PREVIEW_COUNT)
                    )
                )
            }
            // The section checks the raw news list, but its items come from createArticles, which
            // turns each news entry into one article.
            if (news.isNotEmpty()) {
                add(
                    ResultPreviewSection.Articles(
                        title = resourceProvider.getString(R.string.search_result_header_label_news),
                        hasMoreResults = news.size > SECTION_PREVIEW_COUNT,
                        articles = createArticles().take(SECTION_PREVIEW_COUNT)
                    )
                )
            }
        }.sortedByDescending { section ->
            when (section) {
                is ResultPreviewSection.Strains -> relevanceOrder.strain
                is ResultPreviewSection.Products -> relevanceOrder.product
                is ResultPreviewSection.Dispensaries -> relevanceOrder.dispensary
                is ResultPreviewSection.Brands -> relevanceOrder.brand
                is ResultPreviewSection.Articles -> relevanceOrder.article
            }
        }
    }

    /**
     * A missing or non-numeric id becomes -1. A missing date falls back to
     * zonedDateTimeEpoch, and missing text fields become empty strings.
     */
    private fun SearchResults.createArticles() = news.map {
        // At most one category is set, because the single nullable category is wrapped in a list
        // and dropped when null.
        Article(
            id = it.id?.toLongOrNull() ?: -1,
            title = it.title.orEmpty(),
            author = it.author.orEmpty(),
            categories = listOfNotNull(it.category),
            date = it.date ?: zonedDateTimeEpoch,
            text = it.text.orEmpty(),
            thumbnail = it.imageUrl.orEmpty(),
            slug = it.urlSlug.orEmpty(),
            link = it.link.orEmpty(),
        )
    }

    /**
     * Distance on the card is measured from the device location, which comes from a different
     * location call than the one used to run the search.
     */
    private fun createDispensaryCardViewModel(dispensary: Dispensary): DispensaryCardViewModel {
        val displayModel = dispensaryDisplayModelFactory.create(
            dispensary = dispensary,
            deviceLocation = locationService.getDeviceLocation().latLng,
        )
        return DispensaryCardViewModel(
            dispensaryViewModel = displayModel,
            complianceService = complianceService,
            resourceProvider = resourceProvider,
        )
    }

    private fun createDeeplink(link: String) = when {
        link.startsWith("http") -> link.toMelvetixDeepLinkURL()
        link.startsWith("/") -> "melvetix:/$link".toUri()
        else -> link.toUri()
    }

    /**
     * Every derived StateFlow is built in the view-model scope and seeded with the store's current
     * state, so each one has a value before the store emits.
     */
    private fun <T> SearchStore.selectState(selector: (SearchState) -> T) =
        observeState().selectDistinctIn(coroutineScope, state, selector)

    private companion object {
        // Matched against each autocomplete group's type to pick the storefront-name title.
        @Deprecated("This will need to be generified")
        const val DISPENSARY_SUGGESTION_TYPE = "dispensary"

        // Preview cap for the list-style sections: strains, products, dispensaries and articles.
        @Deprecated("Hardcoded value")
        const val SECTION_PREVIEW_COUNT = 3

        @Deprecated("Hardcoded value")
        const val GRID_SECTION_PREVIEW_COUNT = 4

        // Quiet period that typing must reach before a suggestion request is made.
        private val SUGGESTIONS_DEBOUNCE = 300.milliseconds
    }
}
