/*
 * Supplies the device location as a Location by taking a coordinate from the fused provider and
 * reverse geocoding it. When the coordinate or the geocoding fails, it falls back to a location
 * looked up by IP address. The Single path first tries the cached last location. If that fails, it
 * asks for a fresh high-accuracy fix. The Observable path goes straight from the cached location
 * to the IP fallback.
 */
package melvetix.android.core.location.v2

import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.schedulers.Schedulers
import melvetix.android.core.ext.toObservable
import melvetix.android.core.ext.toSingle
import melvetix.android.core.location.LocationGeocoder
import melvetix.android.core.model.ext.toLatLng
import melvetix.android.core.model.location.Location
import melvetix.android.core.network.clients.GeoIpApiClient
import melvetix.mobile.logging.Logger
import melvetix.mobile.models.Coordinate
import toothpick.Lazy

class LocationProviderImpl(
    private val fusedLocationProvider: FusedLocationProviderClient,
    private val geocoder: LocationGeocoder,
    private val geoIpApiClient: Lazy<GeoIpApiClient>
) : DeviceLocationProvider {

    private val logger = Logger.withContext("LocationProviderImpl")

    /**
     * Any error in the whole chain, including reverse geocoding, switches to the IP lookup.
     * doOnError sits after that, so it logs only when the IP lookup fails too. All work is
     * subscribed on the io scheduler.
     */
    override fun requestLastKnownLocation(): Single<Location> =
        getLastKnownLocation()
            .onErrorResumeNext { getLocationFromIp() }
            .doOnError { logger.error(it.message.orEmpty(), it) }
            .subscribeOn(Schedulers.io())

    @Suppress("MissingPermission")
    override fun observeLastKnownLocation(): Observable<Location> {
        // There is no fresh-fix step here and no subscribeOn, unlike requestLastKnownLocation.
        return fusedLocationProvider.lastLocation.toObservable()
            .map { location -> location.toLatLng() }
            .flatMapSingle { latLng -> reverseGeocode(latLng = latLng) }
            .onErrorResumeNext { _: Throwable ->
                getLocationFromIp().toObservable()
            }
    }

    @Suppress("MissingPermission")
    private fun getLastKnownLocation(): Single<Location> =
        fusedLocationProvider.lastLocation.toSingle()
            .onErrorResumeNext { requestLocation() }
            .map { location -> location.toLatLng() }
            .flatMap { latLng -> reverseGeocode(latLng = latLng) }

    @Suppress("MissingPermission")
    private fun requestLocation(): Single<android.location.Location> =
        Single.create { emitter: SingleEmitter<android.location.Location> ->
            val request = createLocationRequest()
            // The first result completes the Single. The emitter ignores any later callbacks.
            val callback = object : LocationCallback() {
                override fun onLocationResult(result: LocationResult) {
                    val location = result.lastLocation
                    if (location == null) {
                        // A result without a location becomes an error, which lets the callers'
                        // fallback to the IP lookup run.
                        emitter.tryOnError(NullPointerException("Last location is null!"))
                    } else {
                        emitter.onSuccess(location)
                    }
                }
            }
            // The cancellable runs when the Single succeeds, fails or is disposed, so location
            // updates stop after the first fix.
            emitter.setCancellable { fusedLocationProvider.removeLocationUpdates(callback) }
            // Callbacks are delivered on the main looper.
            fusedLocationProvider.requestLocationUpdates(request, callback, Looper.getMainLooper())
                .addOnCompleteListener {
                    // Only a failed registration task reports an error, and only while the
                    // subscriber is still attached.
                    it.exception?.let { exception ->
                        if (!emitter.isDisposed) {
                            emitter.tryOnError(exception)
                        }
                    }
                }
        }

    /**
     * The client is obtained from Lazy only when the IP fallback is actually needed.
     */
    private fun getLocationFromIp(): Single<Location> =
        geoIpApiClient.get().getLocationByIp()

    internal fun reverseGeocode(latLng: Coordinate): Single<Location> =
        geocoder.reverseGeocode(latLng)

    /**
     * Asks for high-accuracy fixes at a 5000 ms interval.
     */
    private fun createLocationRequest() = LocationRequest.create()
        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        .setInterval(5000)
}
