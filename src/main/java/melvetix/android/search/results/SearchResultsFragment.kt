/*
 * Hosts the search results pager and its tab strip, and reports tab switches to analytics. The
 * three lateinit dependencies must be set before onViewCreated, which builds the adapter on the
 * child fragment manager and subscribes to page selections twice. One subscription logs every
 * selection as an impression, including the current page emitted on subscribe. The other skips
 * that first value and logs a tap event with the lowercased tab label and the submitted query.
 */
package melvetix.android.search.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxbinding3.viewpager.pageSelections
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.rx.subscribeWithOnNext
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.search.databinding.SearchResultFragmentBinding
import melvetix.android.search.store.SearchStore

class SearchResultsFragment : TheseusBaseFragment() {

  lateinit var analyticsContext: GlobalSearchResultsAnalyticsContext
  lateinit var localeProvider: LocaleProvider
  lateinit var searchStore: SearchStore

  private var viewBinding: SearchResultFragmentBinding? = null
  private var pagerAdapter: SearchResultsPagerAdapter? = null
  /**
   * Kept apart so that onDestroyView disposes it explicitly, while the tap subscription goes to
   * the inherited disposables instead.
   */
  private var tabSelectionDisposable: Disposable? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    viewBinding = SearchResultFragmentBinding
      .inflate(inflater, container, false)
    return viewBinding?.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    configureViewPager()

    analyticsContext.logOpen()
  }

  override fun onDestroyView() {
    tabSelectionDisposable?.dispose()
    // Dropped so the fragment holds no reference to the destroyed view hierarchy.
    viewBinding = null
    super.onDestroyView()
  }

  private fun configureViewPager() {
    val fm = childFragmentManager
    pagerAdapter = SearchResultsPagerAdapter(fm, localeProvider)

    viewBinding?.apply {
      resultViewPager.adapter = pagerAdapter
      resultTabs.setupWithViewPager(resultViewPager)

      tabSelectionDisposable = resultViewPager.pageSelections()
        .subscribeWithOnNext { position ->
          analyticsContext.logTabChange(position)
        }

      disposables += resultViewPager.pageSelections()
        .skipInitialValue()
        .subscribeWithOnNext { position ->
          val tab = resultTabs.getTabAt(position) ?: return@subscribeWithOnNext

          // The label comes from the adapter's locale-dependent page title, so the same tab may be
          // reported under different names; a title "Shows" is sent as "shows".
          val tabLabel = tab.text.toString().lowercase()
          analyticsContext.logEvent(
            SearchAnalyticsEvents.searchResultsTabTap(
              tab = tabLabel,
              query = searchStore.state.submittedQuery
            )
          )
        }
    }
  }
}
