/*
 * Sets a FilterScreenFragment's viewModel and analyticsContext fields from the scope passed to
 * inject; FilterScreenFragment__Factory calls this right after constructing the fragment.
 */
package melvetix.android.filter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FilterScreenFragment__MemberInjector implements MemberInjector<FilterScreenFragment> {
  @Override
  public void inject(FilterScreenFragment target, Scope scope) {
    target.viewModel = scope.getInstance(FilterScreenViewModel.class);
    target.analyticsContext = scope.getInstance(FilterScreenAnalyticsContext.class);
  }
}
