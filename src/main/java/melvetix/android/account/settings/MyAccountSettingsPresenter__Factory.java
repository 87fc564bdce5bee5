/*
 * Builds MyAccountSettingsPresenter by resolving seven collaborators from the requesting scope and
 * passing them in constructor order; no member injection follows. MyAccountSettingsStore and
 * MyAccountSettingsLogger have factories that move their own creation to the ActivitySingleton
 * ancestor. Their lookups therefore depend on that ancestor even though the presenter is built in
 * whichever scope asked for it.
 */
package melvetix.android.account.settings;

import melvetix.android.core.GeneralPrefsManager;
import melvetix.android.core.ResourceProvider;
import melvetix.android.core.auth.v2.MelvetixAuthService;
import melvetix.android.core.locale.LocaleProvider;
import melvetix.android.core.network.clients.UserApiClient;

import toothpick.Factory;
import toothpick.Scope;

public final class MyAccountSettingsPresenter__Factory implements Factory<MyAccountSettingsPresenter> {
  @Override
  public MyAccountSettingsPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Resolving the store requires an ActivitySingleton-bound scope in the chain, because its
    // factory's getTargetScope searches for one.
    MyAccountSettingsStore myAccountSettingsStore = targetScope.getInstance(MyAccountSettingsStore.class);
    ResourceProvider resProvider = targetScope.getInstance(ResourceProvider.class);
    GeneralPrefsManager generalPrefsManager = targetScope.getInstance(GeneralPrefsManager.class);
    UserApiClient userApiClient = targetScope.getInstance(UserApiClient.class);
    // The same ActivitySingleton requirement applies here through
    // MyAccountSettingsLogger__Factory.
    MyAccountSettingsLogger logger = targetScope.getInstance(MyAccountSettingsLogger.class);
    LocaleProvider localeProvider = targetScope.getInstance(LocaleProvider.class);
    MelvetixAuthService authService = targetScope.getInstance(MelvetixAuthService.class);
    return new MyAccountSettingsPresenter(myAccountSettingsStore, resProvider, generalPrefsManager, userApiClient, logger, localeProvider, authService);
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
