/*
 * Decides which location the app uses: a user-chosen preferred location kept in
 * PreferredLocationStore, or else the device's last known location. Assigning preferredLocation
 * saves it and pushes it to a BehaviorProcessor, which callers reach through
 * observeLocationChangedEvent. requestLocation pushes either the preferred location or a newly
 * resolved device location to the same processor. Device lookups need location permission, run on
 * the io scheduler and store their result in deviceLocation.
 */
package melvetix.android.core.location

import com.melvetix.android.trashwheel.util.UnknownErrorHandler
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Singleton
import melvetix.android.core.MelvetixPermissions
import melvetix.android.core.model.LatLng
import melvetix.android.core.model.Location

@Singleton
class TheseusLocationService(
    private val preferredLocationStore: PreferredLocationStore,
    private val locationProvider: LocationProvider,
    private val melvetixPermissions: MelvetixPermissions
) {

    /**
     * A BehaviorProcessor replays the latest location to each new subscriber, so observers that
     * subscribe late still receive the current value.
     */
    private val locationChangedSubject = BehaviorProcessor.create<Location>()

    var preferredLocation: Location = Location.NONE
        set(value) {
            field = value
            preferredLocationStore.save(value)
            locationChangedSubject.onNext(value)
        }

    var deviceLocation: Location = Location.NONE
        private set

    var hasResolvedLocation: Boolean = false
        private set

    init {
        // This assignment goes through the setter, so constructing the service writes the loaded
        // value back to the store and emits it straight away.
        preferredLocation = preferredLocationStore.load()
    }

    val location: Location
        get() {
            // The preferred location always wins: with preferred NONE and a resolved device
            // location, this returns the device location; a set preferred location hides any
            // device value.
            return if (preferredLocation == Location.NONE) {
                deviceLocation
            } else {
                preferredLocation
            }
        }

    val locationName: String
        get() = location.name

    val isUsingDeviceLocation: Boolean
        get() = preferredLocation == Location.NONE && deviceLocation != Location.NONE

    fun setPreferredLocation(latitude: Double, longitude: Double, name: String) {
        preferredLocation = Location(LatLng(latitude, longitude), name)
    }

    /**
     * Clear the preferred location from disk and request the location again.
     */
    fun resetLocation() {
        preferredLocation = Location.NONE
        // Assigning NONE above has already saved and emitted NONE; delete then removes the stored
        // entry before a new device lookup starts.
        preferredLocationStore.delete()
        requestLocation()
    }

    fun requestLocation() {
        val locationSource =
            when {
                // A preferred location is emitted at once, while the device location is fetched in
                // the background only if it is still unknown.
                preferredLocation != Location.NONE -> {
                    resolveInitialDeviceLocationIfNeeded()
                    Single.just(preferredLocation)
                }
                else -> resolveDeviceLocation()
            }
        // Errors go to doNothing, so a failed lookup emits nothing.
        locationSource.subscribe(
            { locationChangedSubject.onNext(it) },
            { error ->
                UnknownErrorHandler.doNothing(error)
            }
        )
    }

    fun observeLocationChangedEvent(): Flowable<Location> {
        return locationChangedSubject
    }

    /**
     * Last resort fallback: use HQ as the preferred location.
     */
    fun useFallbackLocation() {
        // This goes through the setter, so HQ is saved and emitted just like a location the user
        // chose.
        preferredLocation = Location.HQ
    }

    private fun resolveInitialDeviceLocationIfNeeded() {
        if (deviceLocation == Location.NONE) {
            // The result is used only through the doOnSuccess side effect that sets
            // deviceLocation; nothing is emitted here.
            resolveDeviceLocation()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { e -> UnknownErrorHandler.doNothing(e) }
                )
        }
    }

    private fun resolveDeviceLocation(): Single<Location> {
        // Without permission, NONE is returned and deviceLocation is left unchanged.
        if (melvetixPermissions.checkHasLocationPermission()) {
            return locationProvider
                .lastKnownLocation()
                .onErrorResumeNext { error ->
                    when (error) {
                        // Play Services unavailable - fall back to HQ
                        is PlayServicesAvailabilityError -> Single.just(Location.HQ)
                        else -> throw IllegalStateException(error.toString())
                    }
                }
                .subscribeOn(Schedulers.io())
                .doOnSuccess {
                    // This runs after the io-scheduled lookup and also records HQ when the Play
                    // Services fallback applies.
                    deviceLocation = it
                }
        }
        return Single.just(Location.NONE)
    }
}
