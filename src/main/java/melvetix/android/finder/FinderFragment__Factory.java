package melvetix.android.finder;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Constructs FinderFragment and injects all its fields before returning, so callers only ever
 * receive an injected fragment.
 */
public final class FinderFragment__Factory implements Factory<FinderFragment> {
  private MemberInjector<FinderFragment> memberInjector = new FinderFragment__MemberInjector();

  @Override
  public FinderFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FinderFragment finderFragment = new FinderFragment();
    // Fields are unset while the constructor runs and become valid only after this call, using the
    // caller's scope.
    memberInjector.inject(finderFragment, targetScope);
    return finderFragment;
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
   * @return If the {@link melvetix.android.finder.FinderFragment} has the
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
