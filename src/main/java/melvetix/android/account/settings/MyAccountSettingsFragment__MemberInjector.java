/*
 * Sets four fields of MyAccountSettingsFragment from the given scope, in this order: viewModel,
 * typed as ProfileSettingsScreenViewModel; userViewModel; navigator; and analyticsContext. Each
 * field is resolved with its own lookup in the same scope.
 */
package melvetix.android.account.settings;

import melvetix.android.nav.Navigator;
import melvetix.android.user.UserViewModel;
import melvetix.mobile.ui.analytics.AnalyticsContext;
import melvetix.mobile.ui.profile.ProfileSettingsScreenViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MyAccountSettingsFragment__MemberInjector implements MemberInjector<MyAccountSettingsFragment> {
  @Override
  public void inject(MyAccountSettingsFragment target, Scope scope) {
    target.viewModel = scope.getInstance(ProfileSettingsScreenViewModel.class);
    target.userViewModel = scope.getInstance(UserViewModel.class);
    target.navigator = scope.getInstance(Navigator.class);
    target.analyticsContext = scope.getInstance(AnalyticsContext.class);
  }
}
