/*
 * Sets three fields of a SearchResultsFragment from the given scope, in this order: the analytics
 * context, the locale provider and the search store. It assigns the fields directly.
 */
package melvetix.android.search.results;

import melvetix.android.core.locale.LocaleProvider;
import melvetix.android.search.store.SearchStore;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SearchResultsFragment__MemberInjector implements MemberInjector<SearchResultsFragment> {
  @Override public void inject(SearchResultsFragment target, Scope scope) {
    target.analyticsContext = scope.getInstance(GlobalSearchResultsAnalyticsContext.class);
    target.localeProvider = scope.getInstance(LocaleProvider.class);
    target.searchStore = scope.getInstance(SearchStore.class);
  }
}
