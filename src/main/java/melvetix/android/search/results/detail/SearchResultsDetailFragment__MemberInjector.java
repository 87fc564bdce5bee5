/*
 * Populates six fields of a SearchResultsDetailFragment from the given scope: the presenter, the
 * adapter, the analytics context, the search store, the resource provider and the navigator.
 */
package melvetix.android.search.results.detail;

import melvetix.android.core.ResourceProvider;
import melvetix.android.nav.Navigator;
import melvetix.android.search.GlobalSearchAnalyticsContext;
import melvetix.android.search.results.detail.adapter.SearchResultsDetailAdapter;
import melvetix.android.search.store.SearchStore;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SearchResultsDetailFragment__MemberInjector implements MemberInjector<SearchResultsDetailFragment> {
  @Override public void inject(SearchResultsDetailFragment target, Scope scope) {
    // The presenter is resolved first, and its factory also takes a SearchStore and a Navigator,
    // which are resolved again below for the fragment. Whether the two share one instance depends
    // on how the scope binds those types.
    target.searchResultsDetailPresenter = scope.getInstance(SearchResultsDetailPresenter.class);
    target.searchResultsDetailAdapter = scope.getInstance(SearchResultsDetailAdapter.class);
    target.analyticsContext = scope.getInstance(GlobalSearchAnalyticsContext.class);
    target.searchStore = scope.getInstance(SearchStore.class);
    target.resourceProvider = scope.getInstance(ResourceProvider.class);
    target.navigator = scope.getInstance(Navigator.class);
  }
}
