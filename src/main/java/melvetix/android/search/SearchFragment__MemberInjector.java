/*
 * Fills a SearchFragment's three dependency fields by looking each type up in the given scope; the
 * fields are assigned directly, so they must stay visible to this same-package class rather than
 * private.
 */
package melvetix.android.search;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SearchFragment__MemberInjector implements MemberInjector<melvetix.android.search.SearchFragment> {
  @Override
  public void inject(melvetix.android.search.SearchFragment target, Scope scope) {
    target.searchViewModel = scope.getInstance(melvetix.android.search.SearchViewModel.class);
    target.productsTabViewModel = scope.getInstance(melvetix.android.search.results.ProductsTabViewModel.class);
    target.analyticsContext = scope.getInstance(melvetix.mobile.ui.analytics.AnalyticsContext.class);
  }
}
