/*
 * Sets the viewModel, categoryFiltersAdapter and analyticsContext fields of a DealsScreenFragment
 * by resolving each type from the given scope.
 */
package melvetix.android.deals.v3;

import melvetix.android.deals.v3.filter.CategoryFiltersAdapter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealsScreenFragment__MemberInjector implements MemberInjector<DealsScreenFragment> {
  @Override public void inject(DealsScreenFragment target, Scope scope) {
    target.viewModel = (melvetix.android.deals.v3.DealsScreenViewModel)
        scope.getInstance(melvetix.android.deals.v3.DealsScreenViewModel.class);
    // All three lookups use this one scope. CategoryFiltersAdapter receives this scope as its
    // constructor argument, and the analytics context takes its LoggingFramework from it.
    target.categoryFiltersAdapter = (CategoryFiltersAdapter)
        scope.getInstance(CategoryFiltersAdapter.class);
    target.analyticsContext = (melvetix.android.deals.v3.DealsScreenAnalyticsContext)
        scope.getInstance(melvetix.android.deals.v3.DealsScreenAnalyticsContext.class);
  }
}
