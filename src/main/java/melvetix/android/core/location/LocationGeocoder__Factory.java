/*
 * Wraps an android Geocoder in a LocationGeocoder. The Geocoder is resolved from the caller's
 * scope, and the wrapper is unscoped, so it is built anew wherever it is requested.
 */
package melvetix.android.core.location;

import android.location.Geocoder;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class LocationGeocoder__Factory implements Factory<LocationGeocoder> {
  @Override
  public LocationGeocoder createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Object parentImpl;
    // Whatever the scope binds to android.location.Geocoder is passed to the constructor.
    parentImpl = targetScope.getInstance(android.location.Geocoder.class);
    return new LocationGeocoder((Geocoder) parentImpl);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    Scope current = scope;

    return current;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // False means no instance is cached, so each request builds a new wrapper.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
