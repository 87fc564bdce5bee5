/*
 * Shows doctor search results as markers on a Google Map held in a child map fragment, and reports
 * camera moves back to the host fragment. Setup waits until the GoogleMap object arrives in
 * onMapReady(GoogleMap). After that, populate keeps only the results inside the visible region,
 * hands them to a LocationMarkerDiffer and applies its added and removed sets to the map. Two
 * maps, marker-to-doctor and doctor-to-marker, are updated together on every add and remove, so a
 * marker can be found from either side. clearMap empties both maps, resets the differ and clears
 * the map, so the next populate starts from nothing.
 */
package com.melvetix.android.fragments.doctor.finder;

import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melvetix.android.R;
import com.melvetix.android.api.response.doctor.DoctorResponse;
import com.melvetix.android.api.response.doctor.DoctorSearchResponse;
import com.melvetix.android.components.GoogleMapFragment;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.services.finder.LocationMarkerDiffer;
import com.melvetix.android.utils.FormatUtils;
import com.melvetix.android.utils.GooglePlayServicesUtils;
import com.melvetix.android.utils.NavigationUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Displays search results on a Google Map.
 *
 */
public class DoctorFinderMapFragment extends DoctorFinderChildFragment
        implements GoogleMap.OnCameraChangeListener,
        GoogleMap.OnInfoWindowClickListener,
        OnMapReadyCallback,
        GoogleMapFragment.MapReadyCallback {

    /**
     * Zoom used each time setMapLocation moves the camera to a location.
     */
    private static final float DEFAULT_ZOOM_LEVEL = 12.0F;

    private GoogleMapFragment mGoogleMapView;

    /**
     * Set once ensureMapIsSetup has attached the listeners, so later calls return without
     * repeating setup.
     */
    private boolean mIsMapSetup;

    /**
     * Created in onCreate; it holds the previous result set so populate can work out which doctors
     * were added or removed.
     */
    private LocationMarkerDiffer<DoctorResponse> mMarkerDiffer;
    private GoogleMap mGoogleMap;

    /**
     * Marker-to-doctor lookup, the mirror of mLocationMarkerMap; populate logs an error when the
     * two sizes differ.
     */
    private Map<Marker, DoctorResponse> mMarkerLocationMap = new HashMap<>();
    private Map<DoctorResponse, Marker> mLocationMarkerMap = new HashMap<>();

    public static DoctorFinderMapFragment newInstance() {
        DoctorFinderMapFragment fragment = new DoctorFinderMapFragment();

        Bundle arguments = new Bundle();

        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mMarkerDiffer = new LocationMarkerDiffer<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_location_map, container, false);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reuses a map fragment already registered at R.id.map, for example after the view is
        // recreated, instead of adding a second one.
        Fragment mapFragment = getChildFragmentManager().findFragmentById(R.id.map);

        if (mapFragment != null && mapFragment instanceof GoogleMapFragment) {
            mGoogleMapView = (GoogleMapFragment) mapFragment;
        } else {
            mGoogleMapView = GoogleMapFragment.newInstance();
            getChildFragmentManager().beginTransaction().replace(R.id.map, mGoogleMapView).commit();
        }

        // Registers for both readiness callbacks, but the GoogleMap instance itself only arrives
        // through getMapAsync.
        mGoogleMapView.setCallback(this);
        mGoogleMapView.getMapAsync(this);

        // Returns early while mGoogleMap is still null; setup then completes from one of the
        // onMapReady callbacks.
        ensureMapIsSetup();
    }

    @Override
    public void onResume() {
        super.onResume();

        GooglePlayServicesUtils.ensureGooglePlayServicesAvailable(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        clearMap();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        Timber.i("Fragment received low memory warning, clearing markers from map");

        clearMap();
    }

    /**
     * Clearing the bookkeeping makes the differ treat every doctor in the next response as newly
     * added; the map may not exist yet, hence the null check.
     */
    private void clearMap() {
        mMarkerLocationMap.clear();
        mLocationMarkerMap.clear();
        mMarkerDiffer.reset();
        if (getMap() != null) {
            getMap().clear();
        }
    }

    @Override
    protected void populate(DoctorSearchResponse response, boolean append) {
        // Without a map nothing can be placed; the response is dropped, not queued, so results
        // that arrive before the map is ready are not drawn until the next populate.
        if (getMap() == null) {
            return;
        }

        List<DoctorResponse> locations = filterLocations(response.getResults());

        // Filtering before setResponse means a doctor outside the visible region counts as removed
        // for the differ, and removeOldMarkers clears its marker.
        removeOutOfBoundsResults(locations);

        mMarkerDiffer.setResponse(locations);

        // Order: markers now off screen go first, then markers for removed doctors, then new
        // markers are added.
        removeOutOfBoundsMarkers();
        removeOldMarkers();
        addNewMarkers();

        // Each add and remove updates both maps, so a size mismatch means they have diverged; it
        // is logged as an error, not thrown.
        if (mLocationMarkerMap.size() != mMarkerLocationMap.size()) {
            Timber.e(new IllegalStateException("Marker Maps Out of Sync"), "mLocationMarkerMap: %d, mMarkerLocationMap: %d", mLocationMarkerMap.size(), mMarkerLocationMap.size());
        }
    }

    private void addNewMarkers() {
        for (DoctorResponse location : mMarkerDiffer.getAddedLocations()) {
            addMarker(location);
        }
    }

    private void removeOutOfBoundsResults(List<DoctorResponse> locations) {
        Iterator<DoctorResponse> iterator = locations.iterator();
        while (iterator.hasNext()) {
            DoctorResponse location = iterator.next();

            if (isOutOfBounds(location)) {
                iterator.remove();
            }
        }
    }

    private void removeOutOfBoundsMarkers() {
        // Removing through the iterator lets the entry set shrink during the loop without a
        // ConcurrentModificationException; the mirror entry and the marker on the map are removed
        // as well.
        Iterator<Map.Entry<Marker, DoctorResponse>> iterator = mMarkerLocationMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Marker, DoctorResponse> entry = iterator.next();

            DoctorResponse location = entry.getValue();

            if (isOutOfBounds(location)) {
                iterator.remove();

                mLocationMarkerMap.remove(location);

                Marker marker = entry.getKey();
                marker.remove();
            }
        }
    }

    private void removeOldMarkers() {
        for (DoctorResponse location : mMarkerDiffer.getRemovedLocations()) {
            // The containsKey check skips doctors whose marker was already dropped by
            // removeOutOfBoundsMarkers in the same pass.
            if (mLocationMarkerMap.containsKey(location)) {
                Marker marker = mLocationMarkerMap.get(location);

                mMarkerLocationMap.remove(marker);

                mLocationMarkerMap.get(location).remove();
                mLocationMarkerMap.remove(location);
            }
        }
    }

    /**
     * Uses the current projection's visible bounds, so the result changes as the camera moves;
     * callers must make sure getMap() is non-null.
     */
    private boolean isOutOfBounds(DoctorResponse location) {
        LatLng latLng = new LatLng(location.getLocation().getLatitude(), location.getLocation().getLongitude());

        // Check if result lies within the visible region of the map
        LatLngBounds latLngBounds = getMap().getProjection().getVisibleRegion().latLngBounds;

        return !latLngBounds.contains(latLng);
    }

    private void addMarker(DoctorResponse response) {
        if (getMap() == null || response == null) {
            return;
        }

        // Subscription level 1 gets the pro clinic icon; any other value, including 0, gets the
        // standard icon.
        BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), response.getSubscriptionLevel() == 1
                    ? R.drawable.ic_marker_clinic_pro
                    : R.drawable.ic_marker_clinic_standard));

        Marker marker = getMap().addMarker(new MarkerOptions()
                .position(new LatLng(response.getLocation().getLatitude(), response.getLocation().getLongitude()))
                .icon(icon)
                .title(response.getName())
                .snippet(FormatUtils.formatAddress(response.getLocation())));

        // The tag carries the doctor so onInfoWindowClick can read it straight from the marker.
        marker.setTag(response);

        mMarkerLocationMap.put(marker, response);
        mLocationMarkerMap.put(response, marker);
    }

    private String getMarkerLevelName(DoctorResponse response) {
        if (response.getSubscriptionLevel() == 1) {
            return "Pro Clinic";
        }

        return "Standard Clinic";
    }

    @Override
    public void onMapReady() {
        ensureMapIsSetup();
    }

    /**
     * Can be reached from onViewCreated and from both ready callbacks in any order; it proceeds
     * only once the map exists and only the first time. It enables the my-location layer only with
     * location permission, and it centres on the host's chosen location if there is one.
     */
    private void ensureMapIsSetup() {
        if (mIsMapSetup || getMap() == null) {
            return;
        }

        if (MelvetixApplication.getInstance().getMelvetixPermissions().checkHasLocationPermission()) {
            getMap().setMyLocationEnabled(true);
        }

        getMap().setOnCameraChangeListener(this);
        getMap().setOnInfoWindowClickListener(this);

        if (mFragmentHost.getChosenLocation() != null) {
            setMapLocation(mFragmentHost.getChosenLocation());
        }

        mIsMapSetup = true;
    }

    private GoogleMap getMap() {
        return mGoogleMap;
    }

    private void setMapLocation(Location location) {
        if (getMap() == null || location == null) {
            return;
        }

        // Clearing before the move stops markers from the old area from lingering; a null map or
        // location leaves the camera where it is.
        clearMap();

        getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), DEFAULT_ZOOM_LEVEL));
    }

    @Override
    protected void onCriteriaChanged() {
        // New criteria recentre the map on the host's current location and discard the existing
        // markers.
        setMapLocation(mFragmentHost.getCurrentLocation());
    }

    @SuppressWarnings("unused")
    protected void onMapShouldMove(DoctorFinderFragment.MoveMapEvent event) {
        setMapLocation(event.location);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Location needs a provider name; only the latitude and longitude of the camera target are
        // passed on to the host.
        Location location = new Location("dummyprovider");
        location.setLatitude(cameraPosition.target.latitude);
        location.setLongitude(cameraPosition.target.longitude);

        mFragmentHost.onMapChanged(location);
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Relies on every marker's tag being a DoctorResponse, as set in addMarker.
        DoctorResponse result = (DoctorResponse) marker.getTag();

        NavigationUtils.goToDoctor(getActivity(), result.getSlug());
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;

        ensureMapIsSetup();
    }

    @Override
    public String getScreenName() {
        return "Doctor Finder Map";
    }
}
