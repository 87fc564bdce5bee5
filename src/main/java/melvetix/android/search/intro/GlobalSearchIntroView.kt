/*
 * Contract that the intro presenter drives: the presenter pushes rendered lists and navigation
 * requests into the view and pulls the default-item click stream from it.
 */
package melvetix.android.search.intro

import io.reactivex.Observable

import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.nav.NavigationRequest
import melvetix.android.search.intro.v2.DefaultSearchSuggestion
import melvetix.android.search.results.detail.adapter.GlobalSearchEvents

interface GlobalSearchIntroView {
    fun observeSuggestionClickEvents(): Observable<GlobalSearchEvents.DefaultItemClickEvent>
    fun renderList(viewModels: List<MappingModel<*>>)
    fun navigateTo(navigationRequest: NavigationRequest)
    fun renderDefaultSearchSuggestions(suggestions: List<DefaultSearchSuggestion>)
}
