/*
 * Renders GlobalSearchDefaultItemVM models through GlobalSearchDefaultItemVH and exposes only the
 * default-item click events from the adapter's event stream.
 */
package melvetix.android.search.intro

import io.reactivex.Observable
import melvetix.android.core.ui.rv.MappingAdapter
import melvetix.android.search.results.detail.adapter.GlobalSearchEvents
import toothpick.Scope

class SearchIntroAdapter(scope: Scope) : MappingAdapter(scope) {
    init {
        registerFactory(::GlobalSearchDefaultItemVH, GlobalSearchDefaultItemVM::class.java)
    }

    fun observeSuggestionClickEvents(): Observable<GlobalSearchEvents.DefaultItemClickEvent> {
        // ofType both filters and casts, so events of other types are dropped from this stream.
        return observeEvents().ofType(GlobalSearchEvents.DefaultItemClickEvent::class.java)
    }
}
