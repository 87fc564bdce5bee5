/*
 * Injects a MyAccountSettingsActivity. Base TheseusBaseActivity fields are filled first through a
 * separate injector, then the profile settings view model and the user view model are resolved
 * from the same scope.
 */
package melvetix.android.account.settings;

import melvetix.android.core.ui.TheseusBaseActivity__MemberInjector;
import melvetix.android.user.UserViewModel;
import melvetix.mobile.ui.profile.ProfileSettingsScreenViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MyAccountSettingsActivity__MemberInjector implements MemberInjector<MyAccountSettingsActivity> {
  private MemberInjector superMemberInjector = new TheseusBaseActivity__MemberInjector();

  @Override
  public void inject(MyAccountSettingsActivity target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.viewModel = scope.getInstance(ProfileSettingsScreenViewModel.class);
    target.userViewModel = scope.getInstance(UserViewModel.class);
  }
}
