/*
 * Toothpick factory that creates a PlaceSearchFragment with its no-argument constructor and then
 * fills its injected fields through PlaceSearchFragment__MemberInjector, all in the requesting
 * scope.
 */
package melvetix.android.location;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/** Factory class for melvetix.android.location.PlaceSearchFragment */
public final class PlaceSearchFragment__Factory implements Factory<PlaceSearchFragment> {
  
  private MemberInjector<PlaceSearchFragment> memberInjector = new PlaceSearchFragment__MemberInjector();
  
  @Override
  public PlaceSearchFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PlaceSearchFragment fragment = new PlaceSearchFragment();
    // Fields are set only after construction, so the fragment's constructor cannot use them.
    memberInjector.inject(fragment, targetScope);
    return fragment;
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
