/*
 * Toothpick factory that builds a StrainAvailableNearbyAdapter by fetching a Scope instance from
 * the given scope and passing it to the adapter's constructor.
 */
package melvetix.android.strains.availability;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class StrainAvailableNearbyAdapter__Factory implements Factory<StrainAvailableNearbyAdapter> {
  @Override
  public StrainAvailableNearbyAdapter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Scope parentScope2 = (Scope) targetScope.getInstance(Scope.class);
    return new StrainAvailableNearbyAdapter(parentScope2);
  }

  /**
   * Returns the passed scope unchanged, so the adapter's Scope argument is looked up in the
   * caller's scope.
   */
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
