/*
 * Presents the search results detail screen for one tab by turning SearchStore state into a list
 * of row view models and passing each new list to the attached view. init records the tab and then
 * starts every subscription. Store subscriptions re-render when the overall load state or the
 * paging load state changes, and log analytics for the ALL tab. View subscriptions handle result
 * taps, "See All" taps and pull to refresh. The selected tab, set once by init, decides the rows
 * that are built, whether loadMore does anything, and whether analytics are logged.
 */
package melvetix.android.search.results.detail

import android.net.Uri
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxObservable
import melvetix.android.core.ResourceProvider
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.location.v2.LocationService
import melvetix.android.core.network.clients.SearchApiClient
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.rx.subscribeWithOnNext
import melvetix.android.core.ui.BasePresenter
import melvetix.android.core.ui.botanic.BotanicErrorVM
import melvetix.android.core.ui.displaymodels.DispensaryDisplayModel
import melvetix.android.core.ui.rv.LoadingVM
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.core.ui.rv.SectionHeaderVM
import melvetix.android.nav.Navigator
import melvetix.android.search.GlobalSearchAnalyticsContext
import melvetix.android.search.R
import melvetix.android.search.results.detail.adapter.GlobalSearchEvents
import melvetix.android.search.results.detail.adapter.brands.SearchBrandResultVM
import melvetix.android.search.results.detail.adapter.dispensary.SearchDispensaryResultVM
import melvetix.android.search.results.detail.adapter.menuItem.SearchMenuItemCarouselViewModel
import melvetix.android.search.results.detail.adapter.menuItem.SearchMenuItemResultVM
import melvetix.android.search.results.detail.adapter.news.SearchNewsResultVM
import melvetix.android.search.results.detail.adapter.resultheader.ResultCountHeaderVM
import melvetix.android.search.results.detail.adapter.seeall.SeeAllResultVM
import melvetix.android.search.results.detail.adapter.strain.SearchStrainResultVM
import melvetix.android.search.store.SearchState
import melvetix.android.search.store.SearchStore
import melvetix.android.search.store.cmd.GetResultsCommand
import melvetix.android.search.store.cmd.SearchResultsLoadNextPageCommand
import melvetix.android.state.LoadState
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.models.SearchResultType
import melvetix.mobile.networking.clients.MelvetixApiClient
import melvetix.mobile.ui.analytics.AnalyticsContext
import melvetix.mobile.ui.search.SearchResultTabType
import melvetix.mobile.ui.state.FlowActionEmitter

class SearchResultsDetailPresenter(
        private val searchStore: SearchStore,
        private val resourceProvider: ResourceProvider,
        private val searchApiClient: SearchApiClient,
        private val melvetixApiClient: MelvetixApiClient,
        private val localeProvider: LocaleProvider,
        private val locationService: LocationService,
        private val searchAnalyticsContext: GlobalSearchAnalyticsContext,
        private val analyticsContext: AnalyticsContext,
        private val navigator: Navigator
) : BasePresenter<SearchResultsDetailView>() {

    /**
     * Defaults to ALL until init runs. This presenter never changes it afterwards, because "See
     * All" asks the view to switch tabs, so each presenter instance renders a single tab.
     */
    private var selectedResultTab: SearchResultTabType = SearchResultTabType.ALL

    /**
     * The tab is assigned before the subscriptions start, so any state they emit straight away is
     * mapped and filtered against the requested tab rather than the ALL default.
     */
    fun init(selectedResultTab: SearchResultTabType) {
        this.selectedResultTab = selectedResultTab

        observeStore()
        observeView()
    }

    private fun observeStore() {
        // correctly show loading or reset state & pumps out all results on first entry
        observeLoadState()

        // analytics
        logGlobalSearchPerformed()
    }

    private fun observeView() {
        observeSearchResultTapEvents()

        // when "See All >" button is tapped, change the tab
        observeShowAllTapEvents()

        // observe pull to refresh
        observePullToRefresh()
    }

    /**
     * Loads the next page of results for the selected tab.
     * Has no effect on [SearchResultTabType.ALL] or on tabs without an associated result type.
     */
    fun loadMore(): Disposable = when (selectedResultTab) {

        // load more has no effect in this view
        SearchResultTabType.ALL -> Disposables.empty()

        else -> {

            // Copied into a local val so the null check below smart-casts it for the command's
            // selectedResultType.
            val associatedType: SearchResultType? = selectedResultTab.associatedType

            if (associatedType != null) {

                // Pagination is keyed by result type. A type with no entry yet starts from a fresh
                // SapphirePagingContext, and the command receives that context's nextPage().
                val pageContext = searchStore.state.pagination[selectedResultTab.associatedType]
                        ?: SapphirePagingContext()

                // The store's run suspends, so it runs in a Completable; disposing it cancels the
                // page load.
                rxCompletable { searchStore.run(
                        SearchResultsLoadNextPageCommand(
                                query = searchStore.state.submittedQuery,
                                location = locationService.getDeviceLocation().latLng,
                                pagination = pageContext.nextPage(),
                                selectedResultType = associatedType,
                                searchApiClient = searchApiClient
                        )
                ) }.subscribe()
            } else {
                // A tab with no associated result type has nothing to load, so the caller gets a
                // Disposable with nothing to cancel.
                Disposables.empty()
            }
        }
    }

    /**
     * distinctUntilChanged with a key selector compares only that key. The first stream therefore
     * renders once per change in resultLoadState: for example, InProgress gives a loading row,
     * then Success gives the tab's rows. A page load that leaves resultLoadState at Success
     * produces nothing on this stream, which is why the second stream reacts to
     * paginationLoadState instead. Mapping runs upstream and only the render call moves to the
     * main thread, and a detached view (null) makes the render a no-op.
     */
    private fun observeLoadState() {
        disposables += searchStore
                .observeState().asObservable()
                .distinctUntilChanged { it.resultLoadState }
                .map { state -> renderLoadState(state) }
                .observeOnMainThread()
                .subscribeWithOnNext { list -> view?.renderList(list) }

        // re-render the selected tab's results each time a page load succeeds
        disposables += searchStore
                .observeState().asObservable()
                .distinctUntilChanged { it.paginationLoadState }
                .filter { state -> state.paginationLoadState.isSuccess }
                .map { state -> renderTabResults(state) }
                .observeOnMainThread()
                .subscribeWithOnNext { list -> view?.renderList(list) }

    }


    /**
     * Dispensary and strain taps go to native screens. Product and brand taps open an https page
     * on the locale's web host built from the result's slug. News taps open the article link, with
     * a null link passed on as an empty string. Any other event type is ignored.
     */
    private fun observeSearchResultTapEvents() {
        safeObserveView { view ->

            view
                    .observeSearchResultTapEvents()
                    .subscribeWithOnNext { event ->
                        when (event) {
                            is GlobalSearchEvents.DispensaryResultTapEvent -> view.goToDispensary(event.searchResult)
                            is GlobalSearchEvents.ProductResultTapEvent -> {
                                var url: String = Uri.Builder()
                                        .scheme("https")
                                        .authority(localeProvider.getDesiredWebHost())
                                        .path("products/details/" + event.searchResult.slug)
                                        .build()
                                        .toString()

                                view.goToWebURL(url)
                            }
                            is GlobalSearchEvents.StrainResultTapEvent -> view.goToStrain(event.searchResult)
                            is GlobalSearchEvents.BrandResultTapEvent -> {
                                var url = Uri.Builder()
                                        .scheme("https")
                                        .authority(localeProvider.getDesiredWebHost())
                                        .path("brands/" + event.searchResult.slug)
                                        .build()
                                        .toString()

                                view.goToWebURL(url)
                            }
                            is GlobalSearchEvents.NewsResultTapEvent -> view.goToWebURL(event.searchResult.link ?: "")
                            else -> Unit
                        }
                    }
        }
    }

    /**
     * Only the view's tab changes here; the tab type carried by the tap event is passed through
     * unchanged.
     */
    private fun observeShowAllTapEvents() {
        safeObserveView { view ->

            view
                    .observeShowAllTapEvents()
                    .map { it.type }
                    .observeOnMainThread()
                    .subscribeWithOnNext { newTab -> view.changeTabToResultType(newTab) }
        }
    }

    /**
     * Each refresh runs a fresh GetResultsCommand for the store's submitted query at
     * getCurrentLocation(). flatMap lets overlapping refreshes run side by side, and their states
     * are merged as they arrive. Every emitted SearchState first dismisses the refresh indicator
     * on the main thread and then replaces the store state on an io thread. The error handler is
     * empty, so a failure shows nothing in the view.
     */
    private fun observePullToRefresh() {
        safeObserveView { view ->
            view
                    .observeRefresh()
                    .flatMap {
                        // Refresh reruns the current query through the command's actions, not the
                        // store's run, so the results replace the state through updateState below.
                        rxObservable { GetResultsCommand(
                                query = searchStore.state.submittedQuery,
                                location = locationService.getCurrentLocation().latLng,
                                searchApiClient = searchApiClient
                        ).execute(FlowActionEmitter<SearchState>(::send)) }
                    }
                    .observeOnMainThread()
                    .doOnNext { view.dismissRefresh() }
                    .observeOn(Schedulers.io())
                    .subscribe({ searchStore.updateState(it) }, {})
        }
    }

    /**
     * Init and InProgress both give a single loading row and Error gives a single error row, so
     * only Success shows actual results.
     */
    private fun renderLoadState(state: SearchState): List<MappingModel<*>> {
        return when (state.resultLoadState) {
            LoadState.Init, LoadState.InProgress -> listOf(
                    LoadingVM(
                            description = resourceProvider.getString(R.string.global_search_results_label_searching)
                    )
            )
            LoadState.Success -> renderTabResults(state)
            is LoadState.Error -> listOf(
                    BotanicErrorVM(
                            message = resourceProvider.getString(R.string.global_search_results_label_error)
                    )
            )
        }
    }

    /**
     * The when covers every SearchResultTabType, so adding a tab type requires a branch here
     * before this compiles.
     */
    private fun renderTabResults(state: SearchState): List<MappingModel<*>> {
        return mutableListOf<MappingModel<*>>().apply {

            val viewModels = when (selectedResultTab) {
                SearchResultTabType.ALL -> renderAllVMs(state)
                SearchResultTabType.STRAIN -> renderStrainVMs(state)
                SearchResultTabType.STORE -> renderDispensaryVMs(state)
                SearchResultTabType.ARTICLE -> renderNewsVMs(state)
                SearchResultTabType.BRAND -> renderBrandVMs(state)
                SearchResultTabType.PRODUCT -> renderMenuItemsVMs(state)
            }

            addAll(viewModels)
        }
    }

    /**
     * Sections appear in this order: count header, strains, products, dispensaries, brands, news.
     * Each section shows at most 3 rows, with its header only when it has rows. The query comes
     * from the store's current state rather than from the state being rendered.
     */
    private fun renderAllVMs(state: SearchState): MutableList<MappingModel<*>> {
        return mutableListOf<MappingModel<*>>().apply {

            // 1. result count
            add(
                    ResultCountHeaderVM(
                            count = state.result.totalCount,
                            query = searchStore.state.submittedQuery
                    )
            )

            // 2. strains
            val strainVMs = renderStrainVMs(state, take = 3)

            if (strainVMs.isNotEmpty()) {

                add(SectionHeaderVM(resourceProvider.getString(R.string.search_results_header_label_strain)))

                addAll(strainVMs)
            }

            // The "See All" check uses the full list size, not the rendered rows. For example, 5
            // strains give a header, 3 strain rows and a "See All" row, while exactly 3 strains
            // give no "See All". The limit of 3 here must stay equal to take.
            if (state.result.strains.size > 3) {
                add(SeeAllResultVM(SearchResultTabType.STRAIN, localeProvider, resourceProvider))
            }

            // 3. products
            val productVMs = renderMenuItemsVMs(state, take = 3)

            if (productVMs.isNotEmpty()) {

                add(SectionHeaderVM(resourceProvider.getString(R.string.search_results_header_label_product)))

                addAll(productVMs)
            }

            // Counts dispensariesWithMenuItems, the same list renderMenuItemsVMs draws the product
            // rows from.
            if (state.result.dispensariesWithMenuItems.size > 3) {
                add(SeeAllResultVM(SearchResultTabType.PRODUCT, localeProvider, resourceProvider))
            }

            // 4. dispensary
            val dispensaryVMs = renderDispensaryVMs(state, take = 3)

            if (dispensaryVMs.isNotEmpty()) {

                add(SectionHeaderVM(resourceProvider.getString(R.string.search_result_header_label_dispensary)))

                addAll(dispensaryVMs)
            }

            if (state.result.dispensaries.size > 3) {
                add(SeeAllResultVM(SearchResultTabType.STORE, localeProvider, resourceProvider))
            }

            // 5. brand
            val brandVMs = renderBrandVMs(state, take = 3)

            if (brandVMs.isNotEmpty()) {

                add(SectionHeaderVM(resourceProvider.getString(R.string.search_results_header_label_brand)))

                addAll(brandVMs)
            }

            if (state.result.brands.size > 3) {
                add(SeeAllResultVM(SearchResultTabType.BRAND, localeProvider, resourceProvider))
            }

            // 6. news
            val newsVMs = renderNewsVMs(state, take = 3)

            if (newsVMs.isNotEmpty()) {

                add(SectionHeaderVM(resourceProvider.getString(R.string.search_result_header_label_news)))

                addAll(newsVMs)
            }

            if (state.result.news.size > 3) {
                add(SeeAllResultVM(SearchResultTabType.ARTICLE, localeProvider, resourceProvider))
            }
        }
    }

    /**
     * A null take returns every strain, which the STRAIN tab uses. Otherwise take(n) returns the
     * first n, or the whole list when it is shorter.
     */
    private fun renderStrainVMs(state: SearchState, take: Int? = null): MutableList<MappingModel<*>> {

        return state.result.strains
                .let { strains ->
                    when (take) {
                        null -> strains
                        else -> strains.take(take)
                    }
                }
                .map { strain -> SearchStrainResultVM(strain) }
                .toMutableList()
    }


    /**
     * Each dispensary row gets a DispensaryDisplayModel built with the device location, which is
     * read once per row.
     */
    private fun renderDispensaryVMs(
            state: SearchState,
            take: Int? = null
    ): MutableList<MappingModel<*>> {

        return state.result.dispensaries
                .let { dispensaries -> //applies .take(n) if a limit was given
                    when (take) {
                        null -> dispensaries
                        else -> dispensaries.take(take)
                    }
                }
                .map { it -> //maps to a dispensary VM
                    SearchDispensaryResultVM(
                            DispensaryDisplayModel(
                                    dispensary = it,
                                    deviceLocation = locationService.getDeviceLocation().latLng,
                                    resourceProvider = resourceProvider,
                                    localeProvider = localeProvider))
                }
                .toMutableList()
    }

    private fun renderNewsVMs(state: SearchState, take: Int? = null): MutableList<MappingModel<*>> {
        return state.result.news
                .let { news ->
                    when (take) {
                        null -> news
                        else -> news.take(take)
                    }
                }
                .map { article -> SearchNewsResultVM(article) }
                .toMutableList()
    }

    private fun renderBrandVMs(state: SearchState, take: Int? = null): MutableList<MappingModel<*>> {
        return state.result.brands
                .let { brand ->
                    when (take) {
                        null -> brand
                        else -> brand.take(take)
                    }
                }
                .map { dispensary -> SearchBrandResultVM(dispensary) }
                .toMutableList()
    }

    /**
     * Each result's slug must be a key in menuItemResultsCache, because getValue throws
     * NoSuchElementException for a missing key. Every row wraps a carousel model that shares this
     * presenter's navigator and API client.
     */
    private fun renderMenuItemsVMs(
            state: SearchState,
            take: Int? = null
    ): MutableList<MappingModel<*>> {

        return state.result.dispensariesWithMenuItems
                .let { results ->
                    when (take) {
                        null -> results
                        else -> results.take(take)
                    }
                }
                .map { state.menuItemResultsCache.getValue(it.slug) }
                .map {
                    val model = SearchMenuItemCarouselViewModel(it, navigator, melvetixApiClient)
                    SearchMenuItemResultVM(model, analyticsContext = analyticsContext)
                }
                .toMutableList()

    }

    /**
     * distinctUntilChanged here compares whole states by equals. A search is therefore logged for
     * every emitted state that differs from the previous one, has a successful result load, and
     * arrives while this presenter's tab is ALL.
     */
    private fun logGlobalSearchPerformed() {
        disposables += searchStore
                .observeState().asObservable()
                .distinctUntilChanged()
                .filter {
                    selectedResultTab == SearchResultTabType.ALL
                            && it.resultLoadState.isSuccess
                }
                .subscribeWithOnNext { searchAnalyticsContext.logSearchPerformed() }

    }
}
