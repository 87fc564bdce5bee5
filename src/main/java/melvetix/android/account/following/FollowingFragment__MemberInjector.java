/*
 * Sets a FollowingFragment's viewModel and analyticsContext fields by looking up each type in the
 * given scope, the view model first and then the analytics context.
 */
package melvetix.android.account.following;

import melvetix.mobile.ui.analytics.AnalyticsContext;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FollowingFragment__MemberInjector implements MemberInjector<FollowingFragment> {
  @Override
  public void inject(FollowingFragment target, Scope scope) {
    target.viewModel = scope.getInstance(FollowingViewModel.class);
    target.analyticsContext = scope.getInstance(AnalyticsContext.class);
  }
}
