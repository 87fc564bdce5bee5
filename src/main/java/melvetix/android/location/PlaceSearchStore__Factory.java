/*
 * Toothpick factory that creates a PlaceSearchStore with no arguments, in the requesting scope and
 * without scope or singleton binding.
 */
package melvetix.android.location;

import toothpick.Factory;
import toothpick.Scope;

/** Factory class for melvetix.android.location.PlaceSearchStore */
public final class PlaceSearchStore__Factory implements Factory<PlaceSearchStore> {
  
  /**
   * Each call returns a new store.
   */
  @Override
  public PlaceSearchStore createInstance(Scope scope) {
    return new PlaceSearchStore();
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
