/*
 * Sets a SavedDealsFragment's viewModel and analyticsContext fields by looking up each type in the
 * given scope, the view model first and then the analytics context.
 */
package melvetix.android.account.saveddeals;

import melvetix.mobile.ui.analytics.AnalyticsContext;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SavedDealsFragment__MemberInjector implements MemberInjector<SavedDealsFragment> {
  @Override
  public void inject(SavedDealsFragment target, Scope scope) {
    target.viewModel = scope.getInstance(SavedDealsViewModel.class);
    target.analyticsContext = scope.getInstance(AnalyticsContext.class);
  }
}
