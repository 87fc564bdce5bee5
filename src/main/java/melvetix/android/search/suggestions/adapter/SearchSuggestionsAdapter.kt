/*
 * Maps each row model type to the view holder that draws it, so the suggestions list can show
 * loading, error, section-header and suggestion rows. It also exposes clicks from those rows as a
 * typed stream.
 */
package melvetix.android.search.suggestions.adapter

import io.reactivex.Observable
import melvetix.android.core.ui.botanic.BotanicErrorVH
import melvetix.android.core.ui.botanic.BotanicErrorVM
import melvetix.android.core.ui.rv.LoadingVH
import melvetix.android.core.ui.rv.LoadingVM
import melvetix.android.core.ui.rv.MappingAdapter
import melvetix.android.search.results.detail.adapter.GlobalSearchEvents
import toothpick.Scope

class SearchSuggestionsAdapter(
    scope: Scope
) : MappingAdapter(scope) {

  init {
    registerFactory(::LoadingVH, LoadingVM::class.java)
    registerFactory(::BotanicErrorVH, BotanicErrorVM::class.java)
    registerFactory(::SuggestionSectionVH, SuggestionSectionVM::class.java)
    registerFactory(::SuggestionVH, SuggestionVM::class.java)
  }

  /**
   * Narrows the adapter's shared event stream to suggestion clicks; ofType drops every other event
   * type.
   */
  fun observeSuggestionClickEvents(): Observable<GlobalSearchEvents.SuggestionClickEvent> =
    observeEvents().ofType(GlobalSearchEvents.SuggestionClickEvent::class.java)
}
