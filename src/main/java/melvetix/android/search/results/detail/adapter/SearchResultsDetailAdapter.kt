/*
 * Backs the search results detail list by pairing each row's view-model class with a function that
 * builds the view holder that draws it. It also exposes taps from those rows as two typed streams.
 * The constructor passes the toothpick scope up to MappingAdapter and then registers every
 * pairing. Callers subscribe to the two observe methods to split the shared event stream into
 * search-result events and show-all events.
 */
package melvetix.android.search.results.detail.adapter

import io.reactivex.Observable
import melvetix.android.core.ui.botanic.BotanicErrorVH
import melvetix.android.core.ui.botanic.BotanicErrorVM
import melvetix.android.core.ui.rv.LoadingVH
import melvetix.android.core.ui.rv.LoadingVM
import melvetix.android.core.ui.rv.MappingAdapter
import melvetix.android.core.ui.rv.SectionHeaderVH
import melvetix.android.core.ui.rv.SectionHeaderVM
import melvetix.android.core.ui.rv.ShowAllTapEvent
import melvetix.android.search.results.detail.adapter.brands.SearchBrandResultVH
import melvetix.android.search.results.detail.adapter.brands.SearchBrandResultVM
import melvetix.android.search.results.detail.adapter.dispensary.SearchDispensaryResultVH
import melvetix.android.search.results.detail.adapter.dispensary.SearchDispensaryResultVM
import melvetix.android.search.results.detail.adapter.menuItem.SearchMenuItemResultVH
import melvetix.android.search.results.detail.adapter.menuItem.SearchMenuItemResultVM
import melvetix.android.search.results.detail.adapter.news.SearchNewsResultVH
import melvetix.android.search.results.detail.adapter.news.SearchNewsResultVM
import melvetix.android.search.results.detail.adapter.products.SearchProductResultVH
import melvetix.android.search.results.detail.adapter.products.SearchProductResultVM
import melvetix.android.search.results.detail.adapter.resultheader.ResultCountHeaderVH
import melvetix.android.search.results.detail.adapter.resultheader.ResultCountHeaderVM
import melvetix.android.search.results.detail.adapter.seeall.SeeAllResultVH
import melvetix.android.search.results.detail.adapter.seeall.SeeAllResultVM
import melvetix.android.search.results.detail.adapter.strain.SearchStrainResultVH
import melvetix.android.search.results.detail.adapter.strain.SearchStrainResultVM
import toothpick.Scope

class SearchResultsDetailAdapter(scope: Scope) : MappingAdapter(scope) {
    /**
     * Registration happens in init, so every pairing exists once the constructor returns. Each
     * lambda passes its single argument unchanged to the holder's constructor, and the class
     * object given second is the key. Eleven view-model types are covered: one result row for each
     * kind, section and count headers, loading, error and see-all rows.
     */
    init {
        registerFactory({ SearchNewsResultVH(it) }, SearchNewsResultVM::class.java)
        registerFactory({ SearchDispensaryResultVH(it) }, SearchDispensaryResultVM::class.java)
        // SectionHeaderVH, LoadingVH and BotanicErrorVH come from core packages rather than the
        // search results packages.
        registerFactory({ SectionHeaderVH(it) }, SectionHeaderVM::class.java)
        registerFactory({ SearchStrainResultVH(it) }, SearchStrainResultVM::class.java)
        registerFactory({ SearchProductResultVH(it) }, SearchProductResultVM::class.java)
        registerFactory({ SearchBrandResultVH(it) }, SearchBrandResultVM::class.java)
        registerFactory({ ResultCountHeaderVH(it) }, ResultCountHeaderVM::class.java)
        registerFactory({ SearchMenuItemResultVH(it) }, SearchMenuItemResultVM::class.java)
        registerFactory({ LoadingVH(it) }, LoadingVM::class.java)
        registerFactory({ BotanicErrorVH(it) }, BotanicErrorVM::class.java)
        registerFactory({ SeeAllResultVH(it) }, SeeAllResultVM::class.java)
    }

    /**
     * ofType both filters and casts. Events that are not GlobalSearchEvents are dropped, so a
     * ShowAllTapEvent never arrives here. Subscribers receive the sealed type and can branch on
     * its subclasses.
     */
    fun observeSearchResultTapEvents(): Observable<GlobalSearchEvents> = observeEvents()
        .ofType(GlobalSearchEvents::class.java)

    /**
     * This calls observeEvents() again instead of sharing a result with the method above. Each
     * method returns its own filtered view, and the two event types never overlap.
     */
    fun observeShowAllTapEvents(): Observable<ShowAllTapEvent> = observeEvents()
        .ofType(ShowAllTapEvent::class.java)
}
