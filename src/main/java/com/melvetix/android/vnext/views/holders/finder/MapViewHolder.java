/*
 * Shows a static map preview of nearby locations in a list row, under a header that names the
 * place, and sends taps on the row or the map to the location finder. The constructor binds the
 * views, creates the MapView and ties its resume and pause to the root being attached to the
 * window. setLocationList stores the list, logs an impression and sets the click handler and
 * title, then requests the map and draws the pins once it is ready. onResume reads the stored
 * list, so setLocationList has to run before the root first attaches.
 */
package com.melvetix.android.vnext.views.holders.finder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melvetix.android.R;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.utils.StringUtils;
import com.melvetix.android.vnext.api.models.LocationType;
import com.melvetix.android.vnext.api.models.finder.NearestLocation;
import com.melvetix.android.vnext.api.requests.BoundingBox;
import com.melvetix.android.vnext.fragments.FinderHomeLogger;
import com.melvetix.android.vnext.services.analytics.MelvetixAnalytics;
import com.melvetix.android.vnext.support.utils.LocationUtils;

import java.util.List;

/**
 * A view holder for setting up a Google map with pins.
 */
public class MapViewHolder extends RecyclerView.ViewHolder {
    /**
     * In density-independent pixels; the constructor converts it to screen pixels once.
     */
    private static final int MAP_PADDING_DP = 20;

    @BindView(R.id.finder_home_map_header)
    View header;
    @BindView(R.id.finder_home_map_title)
    TextView title;
    @BindView(R.id.nearby_dispensaries_map)
    MapView mapView;

    private final MelvetixAnalytics _analytics;
    private View root;
    private FinderHomeLogger finderHomeLogger = new FinderHomeLogger();
    private List<NearestLocation> locationList;
    /**
     * Map padding in physical pixels, used as the inset when fitting the camera; for example, 20
     * dp at density 2.0 gives 40 px.
     */
    private final int mapPadding;

    public MapViewHolder(MelvetixAnalytics melvetixAnalytics, View root){
        super(root);
        this._analytics = melvetixAnalytics;
        this.root = root;
        ButterKnife.bind(this, this.root);

        // The MapView is created manually here, since this holder is not driven by a Fragment lifecycle.
        mapView.onCreate(null);

        // Calculate and store the map padding
        mapPadding = (int)(MAP_PADDING_DP * root.getContext().getResources().getDisplayMetrics().density);

        // Subscribe to state changes on the root in order to resume and pause the map
        // while the view is active.
        this.root.addOnAttachStateChangeListener(new MapViewHolder.RootAttachStateListener());
    }

    /**
     * Stores the list for the later map callback, derives a place label, binds the click handler
     * and title, and finally resumes the map if the root is attached. The lambdas capture location
     * and boundingBox and read them when the map becomes ready or the row is tapped.
     */
    public void setLocationList(List<NearestLocation> locationList, final LatLng location, final BoundingBox boundingBox, final boolean isUserLocation, final LocationType locationType){
        this.locationList = locationList;

        String locationString = null;
        String cityState = LocationUtils.cityStateFromLocation(root.getContext(), location);
        // Prefer the readable city and state; without them, fall back to the coordinate text so
        // the analytics label always has a value.
        if(cityState != null) {
            locationString = cityState;
        } else {
            locationString = location.toString();
        }
        _analytics.home.trackMapImpression(locationString);

        // The lambda needs an effectively final copy of the label.
        final String locationStringFinal = locationString;
        root.setOnClickListener(view -> {
            finderHomeLogger.logDispensariesNearYouTap();
            _analytics.home.trackMapClick(locationStringFinal);
            NavigationUtils.goToLocationFinder(root.getContext(), location.latitude, location.longitude, locationType);
        });

        final String header;
        // Each of the three handled location types picks its own header string. The place is shown
        // as the localized "you" wording when the coordinates are the user's own or no city and
        // state was found, and as the city and state otherwise. Any other type leaves the title
        // unchanged.
        switch (locationType) {
            case dispensary:
                header = root.getResources().getString(R.string.finder_home_nearby_map_header_dispensaries_prefix,
                        isUserLocation || StringUtils.isBlank(cityState) ? root.getResources().getString(R.string.finder_home_you) : cityState);
                title.setText(header);
                break;
            case delivery:
                header = root.getResources().getString(R.string.finder_home_nearby_map_header_deliveries_prefix,
                        isUserLocation || StringUtils.isBlank(cityState) ? root.getResources().getString(R.string.finder_home_you) : cityState);
                title.setText(header);
                break;
            case clinic:
                header = root.getResources().getString(R.string.finder_home_nearby_map_header_clinics_prefix,
                        isUserLocation || StringUtils.isBlank(cityState) ? root.getResources().getString(R.string.finder_home_you) : cityState);
                title.setText(header);
                break;
        }

        // The map loads asynchronously. The callback runs later and reads this.locationList at
        // that moment, so if the holder is rebound first, the newest list is the one drawn.
        mapView.getMapAsync(googleMap -> {
            // set a click listener
            googleMap.setOnMapClickListener(clickLocation -> root.callOnClick());
            // The built-in my-location layer is turned off when permission is held; the marker
            // added below shows the searched position instead.
            if (MelvetixApplication.getInstance().getMelvetixPermissions().checkHasLocationPermission()) {
                googleMap.setMyLocationEnabled(false);
            }
            // Rows are recycled, so pins from an earlier bind are removed before redrawing.
            googleMap.clear();
            // Gestures are off so the map stays a fixed preview and does not pan or zoom inside
            // the scrolling list.
            googleMap.getUiSettings().setAllGesturesEnabled(false);
            googleMap.setOnMarkerClickListener(marker1 -> {
                root.callOnClick();
                // Returning true consumes the marker tap, so the map's default marker behaviour
                // does not run.
                return true;
            });

            // loop through all markers and add them to the map
            for (NearestLocation locationFinderLocation : this.locationList) {
                LatLng dispensaryPinPosition = new LatLng(locationFinderLocation.getLatitude(), locationFinderLocation.getLongitude());
                googleMap.addMarker(new MarkerOptions()
                        .position(dispensaryPinPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin)));
            }

            // Anchored at its centre so the location icon sits on the point itself; the pins above
            // keep the default anchor.
            googleMap.addMarker(new MarkerOptions()
                    .position(location)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.my_location)).anchor(0.5f, 0.5f));

            // adjust bounds
            LatLngBounds.Builder builder = LatLngBounds.builder();
            // The camera is fitted to the searched point plus both corners of the bounding box.
            builder.include(location);
            builder.include(boundingBox.northEast);
            builder.include(boundingBox.southWest);
            // Passing an explicit size lets the camera move before the map is laid out. Width is
            // the full screen width; height is 160 dp, for example 320 px at density 2.0.
            int mapWidth = root.getResources().getDisplayMetrics().widthPixels;
            int mapHeight = (int)(160 * root.getResources().getDisplayMetrics().density);
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), mapWidth, mapHeight, mapPadding));
        });

        // Starts rendering at once if the row is already attached; otherwise the attach listener
        // resumes it later.
        onResume();
    }

    /**
     * If we are attached and our data is populated, we should be in an active state and need to be rendering the map.
     */
    public void onResume() {
        // Both conditions must hold; an empty list or a detached root leaves the map paused.
        if(locationList.size() > 0 && root.isAttachedToWindow()) {
            mapView.onResume();
        }
    }

    /**
     * If we close our screen or are otherwise inactive, we should be not be rendering the map.
     */
    public void onPause() {
        // Runs unconditionally, including when the root detaches.
        mapView.onPause();
    }

    /**
     * Handle being removed from the window, and scheduled to start again when added back in.
     */
    private class RootAttachStateListener implements View.OnAttachStateChangeListener {
        @Override public void onViewAttachedToWindow(View v) {
            // A recycled row that scrolls back into the window resumes the map through the same
            // checks as onResume.
            onResume();
        }

        @Override public void onViewDetachedFromWindow(View v) {
            onPause();
        }
    }
}
