/*
 * The presenter uses this contract to read suggestion taps, show rows and open a link, and the
 * suggestions fragment implements it.
 */
package melvetix.android.search.suggestions

import io.reactivex.Observable
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.search.results.detail.adapter.GlobalSearchEvents

interface SearchSuggestionsView {
  fun observeSuggestionClickEvents(): Observable<GlobalSearchEvents.SuggestionClickEvent>

  fun goToContentLink(url: String)

  fun renderList(viewModels: List<MappingModel<*>>)
}
