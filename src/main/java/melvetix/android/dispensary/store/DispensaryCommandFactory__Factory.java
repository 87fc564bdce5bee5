package melvetix.android.dispensary.store;

import melvetix.android.core.GeneralPrefsManager;
import melvetix.android.core.network.clients.DispensaryApiClient;
import melvetix.mobile.networking.clients.MelvetixApiClient;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a DispensaryCommandFactory from three dependencies, all resolved from the caller's scope
 * because getTargetScope returns it unchanged.
 */
public final class DispensaryCommandFactory__Factory implements Factory<DispensaryCommandFactory> {
  @Override
  public DispensaryCommandFactory createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookups follow the constructor's parameter order. Adding, removing or reordering a
    // constructor parameter must be mirrored here and in the call below.
    DispensaryApiClient dispensaryApiClient = targetScope.getInstance(DispensaryApiClient.class);
    GeneralPrefsManager generalPrefsManager = targetScope.getInstance(GeneralPrefsManager.class);
    MelvetixApiClient melvetixApiClient = targetScope.getInstance(MelvetixApiClient.class);
    return new DispensaryCommandFactory(dispensaryApiClient, generalPrefsManager, melvetixApiClient);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * @return If the factory can create instances which should be scoped
   */
  @Override
  public boolean hasScopeAnnotation() {
    // Not scoped, so every request builds a fresh command factory.
    return false;
  }

  /**
   * @return If the {@link melvetix.android.dispensary.store.DispensaryCommandFactory} has the
   * {@link javax.inject.Singleton} annotation on the class or one of his {@code @Provides}
   * methods. If this is false, the {@link toothpick.ProvidesSingleton} or
   * {@link toothpick.ProvidesSingletonInScope} annotations should not be there. This can be
   * used to fail fast at build time.
   */
  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
