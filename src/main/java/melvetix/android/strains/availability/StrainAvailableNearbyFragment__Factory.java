/*
 * Creates StrainAvailableNearbyFragment instances for Toothpick: the fragment is built with its
 * no-argument constructor, then StrainAvailableNearbyFragment__MemberInjector injects its fields
 * from the caller's scope before it is returned.
 */
package melvetix.android.strains.availability;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class StrainAvailableNearbyFragment__Factory implements Factory<StrainAvailableNearbyFragment> {
  /**
   * The injector is created once per factory and reused for every fragment it builds.
   */
  private MemberInjector<StrainAvailableNearbyFragment> memberInjector = new StrainAvailableNearbyFragment__MemberInjector();

  @Override
  public StrainAvailableNearbyFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    StrainAvailableNearbyFragment strainAvailableNearbyFragment = new StrainAvailableNearbyFragment();
    memberInjector.inject(strainAvailableNearbyFragment, targetScope);
    return strainAvailableNearbyFragment;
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
