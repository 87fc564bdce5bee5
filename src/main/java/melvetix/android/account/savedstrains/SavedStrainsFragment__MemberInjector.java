/*
 * Sets a SavedStrainsFragment's viewModel and analyticsContext fields by looking up each type in
 * the given scope, the view model first and then the analytics context.
 */
package melvetix.android.account.savedstrains;

import melvetix.mobile.ui.analytics.AnalyticsContext;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SavedStrainsFragment__MemberInjector implements MemberInjector<SavedStrainsFragment> {
  @Override
  public void inject(SavedStrainsFragment target, Scope scope) {
    target.viewModel = scope.getInstance(SavedStrainsViewModel.class);
    target.analyticsContext = scope.getInstance(AnalyticsContext.class);
  }
}
