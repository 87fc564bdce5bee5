/*
 * Registers the location bindings with Toothpick. Each type maps to a provider class, and two
 * SharedPreferences bindings are told apart by name. Consumers such as
 * PreferredLocationStoreFactory look a preference file up by the annotation's fully qualified
 * name, so the name used there must match the annotation passed to withName here.
 */
package melvetix.android.core.location

import android.app.Application
import android.content.SharedPreferences
import android.location.Geocoder

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.places.GeoDataClient

import melvetix.android.core.location.annotations.RecentLocationSharedPrefs
import melvetix.android.core.location.geoip.GeoIpApi

import toothpick.config.Module
import toothpick.smoothie.provider.SharedPreferencesProvider

class LocationModule(application: Application) : Module() {
    /**
     * Application is used only to open the two preference files, named preferred_location and
     * recent_locations.
     */
    init {
        // Geocoder
        bind(Geocoder::class.java).toProvider(GeocoderProvider::class.java)

        // FusedLocationProviderClient
        bind(FusedLocationProviderClient::class.java).toProvider(FusedLocationProviderClientProvider::class.java)

        // --- Preferred Location
        bind(SharedPreferences::class.java).withName(PreferredLocationSharedPrefs::class.java)
            .toProviderInstance(SharedPreferencesProvider(application, "preferred_location"))

        // --- GeoIP API
        bind(GeoIpApi::class.java).toProvider(GeoIpApiProvider::class.java)

        // --- Places API
        bind(GeoDataClient::class.java).toProvider(GeoDataClientProvider::class.java)

        // --- Recent Location
        bind(SharedPreferences::class.java).withName(RecentLocationSharedPrefs::class.java)
            .toProviderInstance(SharedPreferencesProvider(application, "recent_locations"))
    }
}
