/*
 * Creates DispensaryMenuFragment with its no-argument constructor, then fills its fields through
 * DispensaryMenuFragment__MemberInjector using the requesting scope. The fragment is unscoped, so
 * each request yields a new, fully injected fragment.
 */
package melvetix.android.dispensary.menu;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/** Factory for melvetix.android.dispensary.menu.DispensaryMenuFragment. */
public final class DispensaryMenuFragment__Factory implements Factory<DispensaryMenuFragment> {
  /**
   * One injector is held per factory and reused for every fragment it creates; the injector keeps
   * no fields of its own.
   */
  private MemberInjector<DispensaryMenuFragment> memberInjector = new DispensaryMenuFragment__MemberInjector();

  @Override
  public DispensaryMenuFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DispensaryMenuFragment dispensaryMenuFragment = new DispensaryMenuFragment();
    // Fields are set only after construction, so the fragment's constructor cannot rely on
    // viewModel, adapter, navigator or analyticsContext.
    memberInjector.inject(dispensaryMenuFragment, targetScope);
    return dispensaryMenuFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
