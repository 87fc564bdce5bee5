/*
 * Creates one LocationServiceProvider in the root scope and injects its device location provider,
 * settings client, permission event bus and named preferences. The shared instance is reused by
 * every requester.
 */
package melvetix.android.core.location;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class LocationServiceProvider__Factory implements Factory<LocationServiceProvider> {
  private MemberInjector<LocationServiceProvider> memberInjector = new LocationServiceProvider__MemberInjector();

  @Override
  public LocationServiceProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LocationServiceProvider locationServiceProvider = new LocationServiceProvider();
    // The injector receives the root scope, so each of the four dependencies, including the named
    // preferences, must be bound there.
    memberInjector.inject(locationServiceProvider, targetScope);
    return locationServiceProvider;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    Scope current = scope;

    current = current.getRootScope();

    return current;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // True keeps the single instance in the root scope rather than building one per request.
    return true;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
}
