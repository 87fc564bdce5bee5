/*
 * Sets a LocationProviderProvider's fused location client and geocoder right away. The
 * GeoIpApiClient is supplied as a lazy handle instead.
 */
package melvetix.android.core.location;

import com.google.android.gms.location.FusedLocationProviderClient;

import melvetix.android.core.network.clients.GeoIpApiClient;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class LocationProviderProvider__MemberInjector implements MemberInjector<LocationProviderProvider> {
  @Override
  public void inject(LocationProviderProvider target, Scope scope) {
    target.fusedLocationProviderClient = scope.getInstance(FusedLocationProviderClient.class);
    target.geocoder = scope.getInstance(LocationGeocoder.class);
    // getLazy defers creating the GeoIpApiClient until the handle's get() is first called, so it
    // is not built during injection.
    target.geoApiClient = scope.getLazy(GeoIpApiClient.class);
  }
}
