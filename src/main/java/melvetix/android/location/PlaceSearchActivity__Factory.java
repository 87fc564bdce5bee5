/*
 * Creates PlaceSearchActivity instances for toothpick. It calls the no-argument constructor and
 * then injects the fields through PlaceSearchActivity__MemberInjector, using the caller's scope as
 * it is.
 */
package melvetix.android.location;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory for PlaceSearchActivity.
 */
public final class PlaceSearchActivity__Factory implements Factory<PlaceSearchActivity> {
  private MemberInjector<PlaceSearchActivity> memberInjector = new PlaceSearchActivity__MemberInjector();

  @Override
  public PlaceSearchActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PlaceSearchActivity placeSearchActivity = new PlaceSearchActivity(
    );
    memberInjector.inject(placeSearchActivity, targetScope);
    return placeSearchActivity;
  }

  /**
   * A false result here and in the singleton check means toothpick treats the class as neither
   * scoped nor a singleton.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
