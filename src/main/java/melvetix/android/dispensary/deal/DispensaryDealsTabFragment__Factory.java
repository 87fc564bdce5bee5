/*
 * Toothpick factory that creates a DispensaryDealsTabFragment with its no-argument constructor and
 * then fills its fields through a DispensaryDealsTabFragment__MemberInjector, so the fragment is
 * injected before it is returned.
 */
package melvetix.android.dispensary.deal;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/** Factory for melvetix.android.dispensary.deal.DispensaryDealsTabFragment. */
public final class DispensaryDealsTabFragment__Factory implements Factory<DispensaryDealsTabFragment> {
  /**
   * One injector instance is kept per factory and reused for every fragment it creates.
   */
  private MemberInjector<DispensaryDealsTabFragment> memberInjector = new DispensaryDealsTabFragment__MemberInjector();

  @SuppressWarnings("unchecked")
  @Override
  public DispensaryDealsTabFragment createInstance(Scope scope) {
    Scope scope$$ = getTargetScope(scope);
    DispensaryDealsTabFragment dispensaryDealsTabFragment = new DispensaryDealsTabFragment();
    // Injection runs after construction, so the fragment's constructor cannot see the injected
    // fields.
    memberInjector.inject(dispensaryDealsTabFragment, scope$$);
    return dispensaryDealsTabFragment;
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
