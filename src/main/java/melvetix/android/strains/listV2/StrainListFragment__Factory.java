/*
 * Builds StrainListFragment for Toothpick by calling its no-argument constructor and then passing
 * the new object to the member injector, which fills its fields from the same scope. Both
 * annotation checks return false and getTargetScope returns the caller's scope unchanged.
 */
package melvetix.android.strains.listV2;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class StrainListFragment__Factory implements Factory<StrainListFragment> {
  private MemberInjector<StrainListFragment> memberInjector = new StrainListFragment__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public StrainListFragment createInstance(Scope scope) {
    // The target scope is worked out once, before injection, so every field lookup goes through
    // the same scope.
    Scope targetScope = getTargetScope(scope);
    StrainListFragment strainListFragment = new StrainListFragment();
    memberInjector.inject(strainListFragment, targetScope);
    return strainListFragment;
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
