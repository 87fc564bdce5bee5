/*
 * Builds a LocationLookup from a PlacesClient and a PlayServicesAvailabilityClient, both resolved
 * from the caller's scope. The lookup itself is unscoped, so each request creates a new one.
 */
package melvetix.android.core.location;

import com.google.android.libraries.places.api.net.PlacesClient;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class LocationLookup__Factory implements Factory<LocationLookup> {
  @Override
  public LocationLookup createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Object parentImpl;
    Object parentImpl_;
    // A PlacesClient must be bound in this scope or a parent for construction to succeed.
    parentImpl = targetScope.getInstance(com.google.android.libraries.places.api.net.PlacesClient.class);
    // PlayServicesAvailabilityClient's own factory targets the root scope, so this lookup yields
    // the client created there.
    parentImpl_ = targetScope.getInstance(melvetix.android.core.location.PlayServicesAvailabilityClient.class);
    return new LocationLookup((PlacesClient) parentImpl, (PlayServicesAvailabilityClient) parentImpl_);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    Scope current = scope;

    return current;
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
