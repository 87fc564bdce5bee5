package melvetix.android.filter;

import melvetix.android.core.ActivitySingleton;

import toothpick.Factory;
import toothpick.Scope;

public final class FilterScreenStore__Factory implements Factory<FilterScreenStore> {
  @Override
  public FilterScreenStore createInstance(Scope scope) {
    return new FilterScreenStore();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The store lives in the nearest parent scope annotated ActivitySingleton, so screens within
    // one activity share one store. Without such a parent, the lookup fails.
    return scope.getParentScope(ActivitySingleton.class);
  }

  /**
   * @return If the factory can create instances which should be scoped
   */
  @Override
  public boolean hasScopeAnnotation() {
    // True makes the store held by that activity scope.
    return true;
  }

  /**
   * @return If the {@link melvetix.android.filter.FilterScreenStore} has the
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
