package melvetix.android.dispensary.updates;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Creates the fragment with its no-argument constructor, then fills its fields through the member
 * injector before returning it.
 */
public final class DispensaryUpdatesFragment__Factory implements Factory<DispensaryUpdatesFragment> {
  private MemberInjector<DispensaryUpdatesFragment> memberInjector =
      new DispensaryUpdatesFragment__MemberInjector();

  @Override
  public DispensaryUpdatesFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DispensaryUpdatesFragment dispensaryUpdatesFragment = new DispensaryUpdatesFragment();
    // Injection runs only after construction. The fragment's constructor therefore must not use
    // viewModel or adapter, because they are not yet set there.
    memberInjector.inject(dispensaryUpdatesFragment, targetScope);
    return dispensaryUpdatesFragment;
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
   * @return If the {@link melvetix.android.dispensary.updates.DispensaryUpdatesFragment} has the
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
