package melvetix.android.filter;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Constructs the fragment, then injects viewModel and analyticsContext into it before returning.
 */
public final class FilterScreenFragment__Factory implements Factory<FilterScreenFragment> {
  private MemberInjector<FilterScreenFragment> memberInjector =
      new FilterScreenFragment__MemberInjector();

  @Override
  public FilterScreenFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FilterScreenFragment filterScreenFragment = new FilterScreenFragment();
    // Injection uses the requesting scope. The view model's own factory still redirects its
    // creation to the ActivitySingleton parent scope.
    memberInjector.inject(filterScreenFragment, targetScope);
    return filterScreenFragment;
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
   * @return If the {@link melvetix.android.filter.FilterScreenFragment} has the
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
