package melvetix.android.dispensary.updates;

import melvetix.android.core.ResourceProvider;
import melvetix.android.dispensary.core.DispensaryStore;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Each call builds a new DispensaryUpdatesViewModel. Because the factory is unscoped, separate
 * requesters do not share one view model through it.
 */
public final class DispensaryUpdatesViewModel__Factory implements Factory<DispensaryUpdatesViewModel> {
  @Override
  public DispensaryUpdatesViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The store is whatever DispensaryStore the requesting scope provides, so the view model sees
    // that scope's store.
    DispensaryStore dispensaryStore = targetScope.getInstance(DispensaryStore.class);
    ResourceProvider resourceProvider = targetScope.getInstance(ResourceProvider.class);
    return new DispensaryUpdatesViewModel(dispensaryStore, resourceProvider);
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
    return false;
  }

  /**
   * @return If the {@link melvetix.android.dispensary.updates.DispensaryUpdatesViewModel} has the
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
