/*
 * Creates one LocationProviderProvider in the root scope, then injects its fused location client,
 * its LocationGeocoder and a lazy GeoIpApiClient through its member injector. All requesters share
 * that instance.
 */
package melvetix.android.core.location;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class LocationProviderProvider__Factory implements Factory<LocationProviderProvider> {
  private MemberInjector<LocationProviderProvider> memberInjector = new LocationProviderProvider__MemberInjector();

  @Override
  public LocationProviderProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LocationProviderProvider locationProviderProvider = new LocationProviderProvider();
    // Injection runs against the root scope, so all three dependencies must be resolvable there.
    memberInjector.inject(locationProviderProvider, targetScope);
    return locationProviderProvider;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    Scope current = scope;

    current = current.getRootScope();

    return current;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // True keeps this single instance in the root scope and returns it on later requests.
    return true;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
}
