/*
 * Toothpick factory that builds a PlaceSearchAdapter, handing its constructor a Scope instance
 * looked up in the requesting scope.
 */
package melvetix.android.location;

import toothpick.Factory;
import toothpick.Scope;

/** Factory class for melvetix.android.location.PlaceSearchAdapter */
public final class PlaceSearchAdapter__Factory implements Factory<PlaceSearchAdapter> {
  
  @Override
  public PlaceSearchAdapter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The Scope passed in comes from a getInstance lookup, not from the scope argument directly,
    // so it is whatever Scope binding the target scope resolves.
    Scope parentScope = (Scope) targetScope.getInstance(Scope.class);
    return new PlaceSearchAdapter(
       parentScope 
    );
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
