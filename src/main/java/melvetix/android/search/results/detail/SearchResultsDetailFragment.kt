/*
 * Shows one tab of search results as a pull-to-refresh list that a presenter fills and drives
 * through SearchResultsDetailView. The tab arrives as a serialized string in the arguments and is
 * read back in onViewCreated, falling back to ALL. After that the presenter is attached and
 * initialised, and it is detached when the view is destroyed. The injected adapter supplies the
 * tap streams, and the fragment logs each result tap and turns navigation requests into Navigator
 * calls. Scrolling near the end asks the presenter for more rows, and analytics impressions are
 * queued while paused and released on resume.
 */
package melvetix.android.search.results.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject
import melvetix.android.core.ResourceProvider
import melvetix.android.core.ext.newModule
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.core.ui.ext.bind
import melvetix.android.core.ui.ext.observeRefresh
import melvetix.android.core.ui.ext.setArguments
import melvetix.android.core.ui.rv.EndlessRecyclerViewScrollListener2
import melvetix.android.core.ui.rv.ListItemSeparatorDecoration
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.core.ui.rv.SectionHeaderVM
import melvetix.android.core.ui.rv.ShowAllTapEvent
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.search.GlobalSearchAnalyticsContext
import melvetix.android.search.R
import melvetix.android.search.results.SearchAnalyticsEvents
import melvetix.android.search.results.SearchResultsPagerAdapter
import melvetix.android.search.results.detail.adapter.GlobalSearchEvents
import melvetix.android.search.results.detail.adapter.SearchResultsDetailAdapter
import melvetix.android.search.results.detail.adapter.seeall.SeeAllResultVM
import melvetix.android.search.store.SearchStore
import melvetix.mobile.models.SearchResultType
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.strain.Strain
import melvetix.mobile.ui.analytics.AnalyticsClient
import melvetix.mobile.ui.analytics.AnalyticsContext
import melvetix.mobile.ui.search.SearchResultTabType
import melvetix.mobile.ui.search.deserializeFromString
import melvetix.mobile.ui.search.serializeToString
import toothpick.Scope
import toothpick.Toothpick

/**
 * Bundle key under which newInstance stores the serialized tab and onViewCreated reads it back.
 */
private const val RESULTS_TAB_ITEM_ARG = "bundle-results-tab-item"

class SearchResultsDetailFragment
  : TheseusBaseFragment(),
    SearchResultsDetailView {
  companion object {
    /**
     * Puts the tab into the arguments bundle rather than a field, so it survives the system
     * recreating the fragment.
     */
    fun newInstance(
      searchResultTab: SearchResultTabType
    ): SearchResultsDetailFragment =
      SearchResultsDetailFragment()
        .apply {
          setArguments(
            RESULTS_TAB_ITEM_ARG to searchResultTab.serializeToString()
          )
        }
  }

  // Logs each tap as a side effect before passing it on to the subscriber.
  override fun observeSearchResultTapEvents(): Observable<GlobalSearchEvents> =
    searchResultsDetailAdapter.observeSearchResultTapEvents()
      .doOnNext {
        logSearchResultTap(it)
      }

  override fun observeShowAllTapEvents(): Observable<ShowAllTapEvent> =
    searchResultsDetailAdapter.observeShowAllTapEvents()

  // This screen has no retry control, so the stream completes at once without emitting.
  override fun observeErrorRetryClick(): Observable<Unit> =
    Observable.empty()

  // Turns off the spinner that the swipe gesture started.
  override fun dismissRefresh() {
    pullRefresh.isRefreshing = false
  }

  override fun observeRefresh(): Observable<Unit> =
    pullRefresh.observeRefresh()

  override fun renderList(viewModels: List<MappingModel<*>>) {
    searchResultsDetailAdapter.replaceItems(viewModels)
  }

  // Moves the host activity's pager to the tab for the given type with a smooth scroll. Does
  // nothing if no pager was found or its adapter is not a SearchResultsPagerAdapter.
  override fun changeTabToResultType(searchResultType: SearchResultType) {
    viewPager?.run {
      val resultsAdapter = adapter as? SearchResultsPagerAdapter

      resultsAdapter?.run {
        setCurrentItem(getItemIndexForSearchResultType(searchResultType), true)
      }
    }
  }

  // dependencies
  @Inject lateinit var navigator: Navigator
  @Inject lateinit var resourceProvider: ResourceProvider
  // Used only to log result taps.
  @Inject lateinit var analyticsContext: GlobalSearchAnalyticsContext
  // Read only for the submitted query when logging a tap.
  @Inject lateinit var searchStore: SearchStore

  // views
  private val searchList: RecyclerView by bind(R.id.search_detail_list)
  private val pullRefresh: SwipeRefreshLayout by bind(R.id.search_detail_pullrefresh)
  // The pager belongs to the host activity, not this layout. It is looked up in onViewCreated and
  // stays null if the activity has none.
  private var viewPager: ViewPager? = null

  // adapters
  @Inject lateinit var searchResultsDetailAdapter: SearchResultsDetailAdapter

  // model state
  @Inject lateinit var searchResultsDetailPresenter: SearchResultsDetailPresenter
  // Assigned in onViewCreated before the presenter starts; logSearchResultTap reads it, so it must
  // be set before any tap can be logged.
  private lateinit var searchResultTab: SearchResultTabType

  // Binds AnalyticsContext in this fragment's scope to one tagged "global_search" and backed by
  // the scope's AnalyticsClient.
  override fun onInstallModules(scope: Scope) {
    super.onInstallModules(scope)
    scope.installModules(
      newModule {
        bind(AnalyticsContext::class.java).toInstance(
          AnalyticsContext(
            "global_search",
            scope.getInstance(AnalyticsClient::class.java)
          )
        )
      }
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? =
    inflater.inflate(R.layout.search_results_detail_fragment, container, false)

  // The list gets its adapter and the tab is resolved before the presenter is attached and handed
  // that tab.
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewPager = this.activity?.findViewById(R.id.result_view_pager)

    configureList()
    // A missing argument becomes an empty string, and whenever deserialization returns null the
    // tab falls back to ALL.
    searchResultTab =
      SearchResultTabType.deserializeFromString(arguments?.getString(RESULTS_TAB_ITEM_ARG) ?: "")
        ?: SearchResultTabType.ALL

    searchResultsDetailPresenter.attachView(this)
    searchResultsDetailPresenter.init(searchResultTab)
  }

  // Releases impressions queued while paused or before the first resume.
  override fun onResume() {
    searchResultsDetailAdapter.dequeueAnalyticsImpressions()
    super.onResume()
  }

  // Holds impressions again so none are reported while the fragment is paused.
  override fun onPause() {
    searchResultsDetailAdapter.startQueueingAnalyticsImpressions()
    super.onPause()
  }

  // Detaches first so the presenter holds no view reference once the views are gone.
  override fun onDestroyView() {
    searchResultsDetailPresenter.detachView()

    super.onDestroyView()
  }

  // Closes the injection scope for this fragment, dropping the module installed in
  // onInstallModules.
  override fun onDestroy() {
    Toothpick.closeScope(this)
    super.onDestroy()
  }

  override fun goToWebURL(url: String) {
    navigator.navigateTo(NavigationRequest.Webpage(url, true))
  }

  // Navigation is skipped when the fragment has no context.
  override fun goToStrain(strain: Strain) {
    context?.run {
      navigator.navigateTo(NavigationRequest.Strain(strain.slug))
    }
  }

  override fun goToDispensary(dispensary: Dispensary) {
    context?.run {
      navigator.navigateTo(NavigationRequest.Dispensary(dispensary.slug))
    }
  }

  // The separator predicate returns true for a row only when that row is not a header and the next
  // row is neither a header nor a see-all row. For example, with a header at 0, results at 1–3 and
  // see-all at 4, rows 1 and 2 qualify but rows 0 and 3 do not.
  private fun configureList() {
    searchList.layoutManager = LinearLayoutManager(context)
    searchList.adapter = searchResultsDetailAdapter
    searchList.addItemDecoration(
      ListItemSeparatorDecoration(resourceProvider) { view, parent ->
        val position = parent.getChildAdapterPosition(view)
        !(
          searchResultsDetailAdapter.isItemAtPosition(SectionHeaderVM::class.java, position) ||
            searchResultsDetailAdapter.isItemAtPosition(SectionHeaderVM::class.java, position + 1) ||
            searchResultsDetailAdapter.isItemAtPosition(SeeAllResultVM::class.java, position + 1)
          )
      }
    )

    // Each load-more adds the presenter's disposable to the fragment's disposables, so it is
    // disposed along with them.
    EndlessRecyclerViewScrollListener2()
      .apply {
        loadMoreCallback = {
          disposables += searchResultsDetailPresenter.loadMore()
        }
      }.let {
        searchList.addOnScrollListener(it)
      }

    // Queueing starts here and onResume dequeues, so impressions gathered before the first resume
    // wait until then.
    searchResultsDetailAdapter.startQueueingAnalyticsImpressions()
  }

  // The index comes from the "position" entry of the event's analytics payload; a missing or
  // non-Int value logs -1. The tab is sent as its lowercased title.
  private fun logSearchResultTap(event: GlobalSearchEvents) {
    analyticsContext.logEvent(
      SearchAnalyticsEvents.searchResultsItemTap(
        tab = searchResultTab.getTitle(false).lowercase(),
        query = searchStore.state.submittedQuery,
        index = event.analyticsPayload.data["position"] as? Int ?: -1
      )
    )
  }
}
