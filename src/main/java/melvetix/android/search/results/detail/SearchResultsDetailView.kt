/*
 * Declares what the detail presenter needs from its screen: streams of user actions (refresh,
 * error retry, result taps, show-all taps) to subscribe to, and commands to render rows, stop the
 * refresh spinner, switch tabs and open a web page, strain or dispensary.
 */
package melvetix.android.search.results.detail

import io.reactivex.Observable
import kotlin.Unit
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.core.ui.rv.ShowAllTapEvent
import melvetix.android.search.results.detail.adapter.GlobalSearchEvents
import melvetix.mobile.models.SearchResultType
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.strain.Strain

interface SearchResultsDetailView {
  fun renderList(viewModels: List<MappingModel<*>>)
  fun observeErrorRetryClick(): Observable<Unit>
  fun observeRefresh(): Observable<Unit>
  fun observeSearchResultTapEvents(): Observable<GlobalSearchEvents>
  fun observeShowAllTapEvents(): Observable<ShowAllTapEvent>
  fun dismissRefresh()
  fun changeTabToResultType(searchResultType: SearchResultType)
  fun goToWebURL(url: String)
  fun goToStrain(strain: Strain)
  fun goToDispensary(dispensary: Dispensary)
}
