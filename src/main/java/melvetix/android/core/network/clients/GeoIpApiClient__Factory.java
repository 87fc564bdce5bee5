/*
 * Builds a GeoIpApiClient around a GeoIpApi taken from the root scope, whichever scope made the
 * request. The scope annotation ties it to the root, yet it is not marked singleton, so a new
 * client is constructed for each request.
 */
package melvetix.android.core.network.clients;

import melvetix.android.core.network.apis.GeoIpApi;

import toothpick.Factory;
import toothpick.Scope;

public final class GeoIpApiClient__Factory implements Factory<melvetix.android.core.network.clients.GeoIpApiClient> {

  @SuppressWarnings("unchecked")
  @Override
  public melvetix.android.core.network.clients.GeoIpApiClient createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // A GeoIpApi bound only in a child scope is ignored here.
    GeoIpApi geoIpApi0 = targetScope.getInstance(GeoIpApi.class);
    melvetix.android.core.network.clients.GeoIpApiClient melvetixAndroidCoreNetworkClientsGeoIpApiClient = new melvetix.android.core.network.clients.GeoIpApiClient(geoIpApi0);
    return melvetixAndroidCoreNetworkClientsGeoIpApiClient;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }
}
