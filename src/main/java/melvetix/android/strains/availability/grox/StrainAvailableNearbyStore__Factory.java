/*
 * Toothpick factory that creates a new StrainAvailableNearbyStore with its no-argument constructor
 * on each call. It reports no scope or singleton annotations and reads nothing from the scope.
 */
package melvetix.android.strains.availability.grox;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("RedundantThrows")
public final class StrainAvailableNearbyStore__Factory implements Factory<StrainAvailableNearbyStore> {
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public StrainAvailableNearbyStore createInstance(Scope scope) {
    return new StrainAvailableNearbyStore();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
