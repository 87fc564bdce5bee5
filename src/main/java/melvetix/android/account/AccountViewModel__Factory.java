/*
 * Builds an AccountViewModel for Toothpick by pulling seven collaborators from the scope and
 * passing them to its constructor in that order. The collaborators are the account and
 * notification stores, the auth service, the web authenticator, the user view model, the navigator
 * and the resource provider. Every lookup goes through the unchanged scope, so all seven must be
 * resolvable there.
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

public final class AccountViewModel__Factory implements Factory<AccountViewModel> {
  @Override
  public AccountViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AccountStore accountStore = targetScope.getInstance(AccountStore.class);
    UserNotificationStore userNotificationStore = targetScope.getInstance(UserNotificationStore.class);
    MelvetixAuthService authService = targetScope.getInstance(MelvetixAuthService.class);
    WebAuthenticator authenticator = targetScope.getInstance(WebAuthenticator.class);
    UserViewModel userViewModel = targetScope.getInstance(UserViewModel.class);
    Navigator navigator = targetScope.getInstance(Navigator.class);
    ResourceProvider resourceProvider = targetScope.getInstance(ResourceProvider.class);
    // The seven lookups above all run before the constructor, so if any of them throws, no view
    // model is created.
    return new AccountViewModel(accountStore, userNotificationStore, authService, authenticator, userViewModel, navigator, resourceProvider);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
