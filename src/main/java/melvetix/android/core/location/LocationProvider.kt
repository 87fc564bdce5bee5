/*
 * Resolves the device's current place as a Location. It first waits on the Play services
 * availability check. It then takes the fused provider's last known coordinates and falls back to
 * an IP-based lookup when those are missing or fail. Finally it reverse-geocodes the coordinates.
 */
package melvetix.android.core.location

import android.Manifest
import android.annotation.SuppressLint
import android.support.annotation.RequiresPermission

import com.google.android.gms.location.FusedLocationProviderClient

import io.reactivex.Maybe
import io.reactivex.Single

import javax.inject.Singleton

import melvetix.android.core.location.extensions.pipeTo
import melvetix.android.core.location.extensions.toLatLng
import melvetix.android.core.location.geoip.GeoIpApiClient
import melvetix.android.core.model.LatLng
import melvetix.android.core.model.location.Location

import timber.log.Timber

@Singleton
class LocationProvider(
    private val fusedLocationProvider: FusedLocationProviderClient,
    private val geoIpApiClient: GeoIpApiClient,
    private val geocoder: LocationGeocoder,
    private val playServicesAvailabilityClient: PlayServicesAvailabilityClient
) {
    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    @SuppressLint("MissingPermission")
    fun lastKnownLocation(): Single<Location> {
        // If the availability stream errors, that error ends the chain and neither the device nor
        // the IP lookup runs. Example: a device error goes to IP, and IP returns point p, which
        // differs from NONE and passes straight to reverseGeocode.
        return playServicesAvailabilityClient.observePlayServicesAvailable()
            .flatMap {
                // An error or an empty device result (already turned into LatLng.NONE) starts the
                // IP lookup.
                lastKnownLatLng()
                    .onErrorResumeNext { geoIpApiClient.getLocationByIp().toSingle() }
                    .flatMap { latLng ->
                        if (latLng == LatLng.NONE) geoIpApiClient.getLocationByIp().toSingle()
                        else Single.just(latLng)
                    }
            }
            .flatMap { geocoder.reverseGeocode(it) }
    }

    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    @SuppressLint("MissingPermission")
    internal fun lastKnownLatLng(): Single<LatLng> {
        // Empty device results become LatLng.NONE through toSingle, while errors are logged and
        // passed on for the caller to handle.
        return Maybe.create<LatLng> { emitter ->
            fusedLocationProvider.lastLocation.pipeTo(emitter) { it.toLatLng() }
        }
            .doOnSuccess { Timber.d("Got device last known lat/lng = ${it.latitude},${it.longitude}") }
            .doOnError { e -> Timber.e(e, "Error getting device last known lat/lng") }
            .toSingle(LatLng.NONE)
    }
}
