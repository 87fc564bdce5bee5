/*
 * Builds a ProfileViewModel for toothpick by resolving its seven collaborators from the requesting
 * scope and passing them to its constructor. These are the profile and notification stores, auth
 * service, web authenticator, user view model, navigator and resource provider.
 */
package melvetix.android.account;

import melvetix.android.core.ResourceProvider;
import melvetix.android.core.auth.ui.v2.WebAuthenticator;
import melvetix.android.core.auth.v2.MelvetixAuthService;
import melvetix.android.nav.Navigator;
import melvetix.android.user.UserViewModel;
import melvetix.android.userNotifications.state.UserNotificationStore;

import toothpick.Factory;
import toothpick.Scope;

public final class ProfileViewModel__Factory implements Factory<ProfileViewModel> {
  @Override
  @SuppressWarnings({ "unchecked", "ParameterName" })
  public ProfileViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Each param index must match the constructor's parameter position, so adding or reordering a
    // dependency means changing both together.
    ProfileStore param0 = targetScope.getInstance(ProfileStore.class);
    UserNotificationStore param1 = targetScope.getInstance(UserNotificationStore.class);
    MelvetixAuthService param2 = targetScope.getInstance(MelvetixAuthService.class);
    WebAuthenticator param3 = targetScope.getInstance(WebAuthenticator.class);
    UserViewModel param4 = targetScope.getInstance(UserViewModel.class);
    Navigator param5 = targetScope.getInstance(Navigator.class);
    ResourceProvider param6 = targetScope.getInstance(ResourceProvider.class);
    return new ProfileViewModel(param0, param1, param2, param3, param4, param5, param6);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  /**
   * Because the caller's scope is used as is, the view model receives whatever bindings that scope
   * holds.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
