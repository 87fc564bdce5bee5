/*
 * Sets a constructed ProfileFragment's viewModel and analyticsContext fields from instances
 * resolved in the given scope.
 */
package melvetix.android.account;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileFragment__MemberInjector implements MemberInjector<ProfileFragment> {
  @Override
  @SuppressWarnings({ "unchecked", "ParameterName" })
  public void inject(ProfileFragment target, Scope scope) {
    target.viewModel = scope.getInstance(ProfileViewModel.class);
    target.analyticsContext = scope.getInstance(ProfileAnalyticsContext.class);
  }
}
