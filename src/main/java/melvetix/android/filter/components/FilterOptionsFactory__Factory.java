package melvetix.android.filter.components;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Has no dependencies and returns a new FilterOptionsFactory per call. When
 * FilterScreenViewModel's factory requests it, the lookup runs in the activity scope.
 */
public final class FilterOptionsFactory__Factory implements Factory<FilterOptionsFactory> {
  @Override
  public FilterOptionsFactory createInstance(Scope scope) {
    return new FilterOptionsFactory();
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
   * @return If the {@link melvetix.android.filter.components.FilterOptionsFactory} has the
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
