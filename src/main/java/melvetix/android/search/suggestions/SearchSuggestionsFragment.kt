/*
 * Shows search suggestions in a vertical list and acts as the view for a presenter that supplies
 * the rows and handles taps. The presenter and adapter are assigned from outside before the view
 * is created. The list is connected to the adapter before the presenter attaches, so the first
 * render and the click stream both reach a live list.
 */
package melvetix.android.search.suggestions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.core.ui.ext.bind
import melvetix.android.core.ui.ext.safeGotoContentLink
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.search.R
import melvetix.android.search.results.detail.adapter.GlobalSearchEvents
import melvetix.android.search.suggestions.adapter.SearchSuggestionsAdapter

class SearchSuggestionsFragment : TheseusBaseFragment(), SearchSuggestionsView {
  private val suggestionList: RecyclerView by bind(R.id.suggestion_list)

  /**
   * Must be assigned before onViewCreated runs, because reading an unset lateinit throws.
   */
  lateinit var searchSuggestionsPresenter: SearchSuggestionsPresenter
  lateinit var searchSuggestionAdapter: SearchSuggestionsAdapter

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View = inflater.inflate(R.layout.search_suggestion_fragment, container, false)

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    // This must run before attach and init, since init subscribes to the adapter's click stream
    // and the store may render straight away.
    configureList()
    searchSuggestionsPresenter.attachView(this)
    searchSuggestionsPresenter.init()
  }

  override fun onDestroyView() {
    // Detaching before the superclass call lets the presenter log and release its view while the
    // fragment views still exist.
    searchSuggestionsPresenter.detachView()
    super.onDestroyView()
  }

  private fun configureList() {
    suggestionList.layoutManager = LinearLayoutManager(context)
    suggestionList.adapter = searchSuggestionAdapter
  }

  override fun renderList(viewModels: List<MappingModel<*>>) =
    searchSuggestionAdapter.replaceItems(viewModels)

  override fun observeSuggestionClickEvents(): Observable<GlobalSearchEvents.SuggestionClickEvent> =
    searchSuggestionAdapter.observeSuggestionClickEvents()

  override fun goToContentLink(url: String) {
    safeGotoContentLink(url)
  }
}
