/*
 * Builds the Toothpick module that wires the location stack. It binds the Geocoder, the fused
 * location client, the settings client, the Places client, a named SharedPreferences store, and
 * the device location provider and service. Most bindings name a provider class for Toothpick to
 * create. The Places client and the preferences instead use provider instances built here from the
 * application.
 */
@file:JvmName("LocationModuleKt")

package melvetix.android.core.location

import android.app.Application
import android.content.SharedPreferences
import android.location.Geocoder
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.libraries.places.api.net.PlacesClient
import melvetix.android.core.ext.newModule
import melvetix.android.core.location.v2.DeviceLocationProvider
import melvetix.android.core.location.v2.LocationService
import melvetix.android.core.location.v2.LocationSettingsClient
import toothpick.smoothie.provider.SharedPreferencesProvider

fun locationModule(
  application: Application,
  googlePlacesApiKey: String,
) = newModule {
  bind(Geocoder::class.java).toProvider(GeocoderProvider::class.java)
  bind(FusedLocationProviderClient::class.java).toProvider(FusedLocationProviderClientProvider::class.java)
  bind(LocationSettingsClient::class.java).toProvider(LocationSettingsClientProvider::class.java)
  // The given API key goes into the one PlacesClientProvider instance, and
  // providesSingletonInScope makes a single PlacesClient shared across the scope.
  bind(PlacesClient::class.java).toProviderInstance(PlacesClientProvider(application, googlePlacesApiKey)).providesSingletonInScope()
  // The PreferredLocationSharedPrefs name keeps this binding apart from other SharedPreferences
  // bindings; it is backed by the "preferred_location" preferences file.
  bind(SharedPreferences::class.java)
    .withName(PreferredLocationSharedPrefs::class.java)
    .toProviderInstance(SharedPreferencesProvider(application, "preferred_location"))
  bind(DeviceLocationProvider::class.java).toProvider(LocationProviderProvider::class.java)
  bind(LocationService::class.java).toProvider(LocationServiceProvider::class.java)
}
