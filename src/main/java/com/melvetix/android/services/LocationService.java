/*
 * Adapts the app's v2 location service for older callers. Getters turn the current, preferred or
 * device location into Android or Play services types, and return null when the value is the
 * shared NONE instance. After init, each location emission is bridged from RxJava 2 to RxJava 1
 * and delivered on the main thread. Each one then posts three Otto events, in the order changed,
 * geocoded and resolved. Callers can also store a bounding-box string, its center and a location
 * type here; these are kept here and not passed to the v2 service.
 */
package com.melvetix.android.services;

import android.location.Location;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.utils.FinderSearchModeUtility.PremiumLocationType;
import com.squareup.otto.Bus;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import melvetix.android.core.model.location.StateComponent;
import melvetix.mobile.models.Coordinate;

import io.reactivex.BackpressureStrategy;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

// Deprecated - Please use classes in melvetix.android.core.location
@Deprecated
public class LocationService implements LocationListener {

    /**
     * Carries whatever getLocationName returned when the event was posted.
     */
    public static class OnLocationGeocodedEvent {
        public String location;
        public OnLocationGeocodedEvent(String locationName) {
            this.location = locationName;
        }
    }
    /**
     * getLatLng returns null when the wrapped location is null.
     */
    public static class OnLocationChangedEvent {
        private Location location;
        public OnLocationChangedEvent(Location loc) {
            location = loc;
        }
        public Location getLocation() {
            return location;
        }
        public LatLng getLatLng() {
            return latLngFromLocation(location);
        }
    }

    //use this event to send basic location info and geocoded location together
    public static class OnLocationResolvedEvent { }

    /**
     * All location state lives in the app's location service (v2, the build's copy of TheseusLocationService). This
     * class only adds the bounding box, its center and the location type.
     */
    private final melvetix.android.core.location.v2.LocationService appLocationService;

    /**
     * Assigned in init, so no event can be posted before init has run.
     */
    private Bus _bus;

    private ReactiveLocationProvider _rxLocationProvider;
    private String mLastBoundingBox;
    private Location mBoundingBoxCenter;
    /**
     * Stays classic until the first emission that is not NONE switches it to zipCode.
     */
    private PremiumLocationType mLocationType = PremiumLocationType.classic;

    public LocationService(melvetix.android.core.location.v2.LocationService appLocationService) {
        this.appLocationService = appLocationService;
    }

    /**
     * When the app's service emits faster than the main thread consumes, only the latest location
     * is kept. Errors in the stream are logged.
     */
    public void init() {
        Timber.tag("LocationService");
        _bus = MelvetixApplication.getInstance().getEventBus();
        _rxLocationProvider = MelvetixApplication.getInstance().getLocationProvider();

        RxJavaInterop.toV1Observable(appLocationService.observeLocation(), BackpressureStrategy.LATEST)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::dispatchLegacyLocationChangeEvent,
                        Timber::e
                );
    }

    /**
     * Checks validity through isValid, while the getters below compare identity with NONE.
     */
    public boolean hasResolvedLocation() {
        return appLocationService.getCurrentLocation().isValid();
    }

    public Location getUserLocation() {
        // Uses != against the shared NONE instance, so this is an identity check, not a validity
        // check.
        if (appLocationService.getPreferredLocation() != melvetix.android.core.model.location.Location.Companion.getNONE()) {
            return LatLngUtils.convertToAndroidLocation(appLocationService.getPreferredLocation());
        } else {
            return null;
        }
    }

    public Location getLocation() {
        if (appLocationService.getCurrentLocation() != melvetix.android.core.model.location.Location.Companion.getNONE()) {
            return LatLngUtils.convertToAndroidLocation(appLocationService.getCurrentLocation());
        } else {
            return null;
        }
    }

    public LatLng getLatLng() {
        if (appLocationService.getCurrentLocation() != melvetix.android.core.model.location.Location.Companion.getNONE()) {
            return LatLngUtils.convertToAndroidLatLng(appLocationService.getCurrentLocation().getLatLng());
        } else {
            return null;
        }
    }

    public PremiumLocationType getLocationType() {
        return mLocationType;
    }

    /**
     * True only when no preferred location is valid and the device location is valid. For example,
     * right after resetLocation, once a device fix is valid, this returns true.
     */
    public boolean isUsingCurrentLocation() {
        return !appLocationService.getPreferredLocation().isValid() && appLocationService.getDeviceLocation().isValid();
    }

    /**
     * The label becomes the location's name. The other text fields are empty and the
     * StateComponent is new.
     */
    public void setLocation(double latitude, double longitude, String locationLabel) {
        appLocationService.setPreferredLocation(new melvetix.android.core.model.location.Location(
                new Coordinate(latitude, longitude), locationLabel, "", new StateComponent(), "", ""));
    }

    private void dispatchLocationGeocodedEvent() {
        OnLocationGeocodedEvent locEvent = new OnLocationGeocodedEvent(getLocationName());
        _bus.post(locEvent);
    }

    private void dispatchLocationChangedEvent(Location currentLocation) {
        OnLocationChangedEvent locEvent = new OnLocationChangedEvent(currentLocation);
        _bus.post(locEvent);
    }

    private void dispatchLocationResolvedEvent() {
        OnLocationResolvedEvent locEvent = new OnLocationResolvedEvent();
        _bus.post(locEvent);
    }

    /**
     * Stores the point with an empty label.
     */
    public void setLocation(Location location) {
        setLocation(location.getLatitude(), location.getLongitude(), "");
    }

    public Location getCurrentGpsLocation() {
        if (appLocationService.getDeviceLocation() != melvetix.android.core.model.location.Location.Companion.getNONE()) {
            return LatLngUtils.convertToAndroidLocation(appLocationService.getDeviceLocation());
        } else {
            return null;
        }
    }

    /**
     * Returns null when the device location is NONE.
     */
    public LatLng getCurrentGpsLatLng() {
        return latLngFromLocation(getCurrentGpsLocation());
    }

    public String getLocationName() {
        return appLocationService.getCurrentLocation().getName();
    }

    /**
     * Clears the preferred location and asks for the device's again.
     */
    public void resetLocation () {
        // The preferred location is cleared first, so the device location is no longer hidden
        // behind a user choice.
        appLocationService.setPreferredLocation(melvetix.android.core.model.location.Location.Companion.getNONE());
        requestLocation();
    }

    public void requestLocation () {
        // The emitted location is ignored here and errors are logged. This call only starts a
        // request for the device location.
        appLocationService.requestAndGetDeviceLocation().subscribe(location -> { }, Timber::e);
    }

    /**
     * The LocationListener callback posts only the changed event, without the geocoded and
     * resolved events.
     */
    @Override
    public void onLocationChanged(Location location) {
        dispatchLocationChangedEvent(location);
    }

    public String getBoundingBox() {
        return mLastBoundingBox;
    }

    public void setBoundingBox(String value) {
        mLastBoundingBox = value;
    }

    public void setLocationType(PremiumLocationType type) {
        mLocationType = type;
    }

    /**
     * Uses the center of the bounds. A null argument leaves the previous center in place.
     */
    public void setBoundingBoxCenter(LatLngBounds latLngBounds) {
        if(latLngBounds != null) {
            Location loc = new Location("");
            loc.setLatitude(latLngBounds.getCenter().latitude);
            loc.setLongitude(latLngBounds.getCenter().longitude);
            mBoundingBoxCenter = loc;
        }
    }

    public void setBoundingBoxCenter(Location location) {
        if(location != null) {
            mBoundingBoxCenter = location;
        }
    }

    public Location getBoundingBoxCenter() {
        return mBoundingBoxCenter;
    }

    public static LatLng latLngFromLocation(Location location) {
        if(location == null) { return null; }
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    /**
     * Any location other than NONE sets the type to zipCode, and nothing here sets it back to
     * classic. NONE still causes all three events to be posted.
     */
    private void dispatchLegacyLocationChangeEvent(melvetix.android.core.model.location.Location location) {
        if (location != melvetix.android.core.model.location.Location.Companion.getNONE()) {
            // TODO: Potentially set this on a per resolution basis
            setLocationType(PremiumLocationType.zipCode);
        }

        dispatchLocationChangedEvent(LatLngUtils.convertToAndroidLocation(location));
        dispatchLocationGeocodedEvent();
        dispatchLocationResolvedEvent();
    }
}
