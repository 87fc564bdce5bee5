/*
 * Creates AccountProfilePresenter through constructor injection. createInstance resolves six
 * dependencies from the scope returned by getTargetScope and passes them straight to the
 * constructor. The factory keeps no presenter of its own.
 */
package melvetix.android.account.settings.profile;

import toothpick.Factory;
import toothpick.Scope;

public final class AccountProfilePresenter__Factory implements Factory<AccountProfilePresenter> {



  @Override
  public AccountProfilePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The arguments are evaluated left to right, so each getInstance call runs in parameter order.
    // The constructor's parameter list must match these six types in this exact order, and each
    // result is cast to the type the constructor expects.
    @SuppressWarnings("unchecked")
    AccountProfilePresenter instance = new AccountProfilePresenter((melvetix.android.account.settings.MyAccountSettingsStore) targetScope.getInstance(melvetix.android.account.settings.MyAccountSettingsStore.class), (melvetix.android.core.ResourceProvider) targetScope.getInstance(melvetix.android.core.ResourceProvider.class), (melvetix.android.account.settings.MyAccountSettingsLogger) targetScope.getInstance(melvetix.android.account.settings.MyAccountSettingsLogger.class), (melvetix.android.core.locale.LocaleProvider) targetScope.getInstance(melvetix.android.core.locale.LocaleProvider.class), (melvetix.android.core.network.clients.UserApiClient) targetScope.getInstance(melvetix.android.core.network.clients.UserApiClient.class), (melvetix.android.user.UserViewModel) targetScope.getInstance(melvetix.android.user.UserViewModel.class));
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Returning false marks the presenter as unscoped, so every call to createInstance builds a new
   * presenter with freshly resolved arguments.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
