/*
 * Toothpick provider that assembles the DeviceLocationProvider from the fused location client,
 * LocationGeocoder and a lazily resolved GeoIpApiClient, all field-injected before get is called.
 */
package melvetix.android.core.location

import com.google.android.gms.location.FusedLocationProviderClient
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import melvetix.android.core.location.v2.DeviceLocationProvider
import melvetix.android.core.location.v2.LocationProviderImpl
import melvetix.android.core.network.clients.GeoIpApiClient
import toothpick.Lazy
import toothpick.ProvidesSingletonInScope

@Singleton
@ProvidesSingletonInScope
class LocationProviderProvider : Provider<DeviceLocationProvider> {

  @Inject lateinit var fusedLocationProviderClient: FusedLocationProviderClient
  @Inject lateinit var geocoder: LocationGeocoder
  /**
   * Lazy defers creating GeoIpApiClient until LocationProviderImpl first asks for it.
   */
  @Inject lateinit var geoApiClient: Lazy<GeoIpApiClient>

  /**
   * Each call constructs a new LocationProviderImpl around the same injected dependencies.
   */
  override fun get(): DeviceLocationProvider {
    return LocationProviderImpl(fusedLocationProviderClient, geocoder, geoApiClient)
  }
}
