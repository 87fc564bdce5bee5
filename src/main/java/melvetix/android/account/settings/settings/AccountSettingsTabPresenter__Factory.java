/*
 * Creates AccountSettingsTabPresenter through constructor injection. createInstance resolves a
 * MyAccountSettingsStore and a MyAccountSettingsLogger from the caller's scope and hands them to
 * the constructor.
 */
package melvetix.android.account.settings.settings;

import toothpick.Factory;
import toothpick.Scope;

public final class AccountSettingsTabPresenter__Factory implements Factory<AccountSettingsTabPresenter> {



  @Override
  public AccountSettingsTabPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The store is resolved before the logger, matching the constructor's parameter order;
    // swapping the constructor parameters would require swapping these lookups too.
    @SuppressWarnings("unchecked")
    AccountSettingsTabPresenter instance = new AccountSettingsTabPresenter((melvetix.android.account.settings.MyAccountSettingsStore) targetScope.getInstance(melvetix.android.account.settings.MyAccountSettingsStore.class), (melvetix.android.account.settings.MyAccountSettingsLogger) targetScope.getInstance(melvetix.android.account.settings.MyAccountSettingsLogger.class));
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * No scope annotation, so nothing here holds on to a presenter and every createInstance call
   * returns a new one.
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
