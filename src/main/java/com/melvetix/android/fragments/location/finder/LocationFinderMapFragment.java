/*
 * Shows search-result locations as markers on a child Google map and keeps them in step with
 * search responses that arrive on the event bus. Map readiness, debounced camera moves and
 * info-window taps come in through Rx subscriptions that end when the fragment stops. Camera moves
 * send the visible region back to the location service and post a MapChangedEvent. Each response
 * is filtered to the visible region and re-posted, then diffed against the previous one so only
 * removed and added markers change. Markers requested before the map is ready are queued, and a
 * pending camera fit is replayed in onMapReady.
 */
package com.melvetix.android.fragments.location.finder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melvetix.android.R;
import com.melvetix.android.api.response.location.LocationSearchResponse;
import com.melvetix.android.api.response.location.SearchLocationsResponse;
import com.melvetix.android.components.GoogleMapFragment;
import com.melvetix.android.components.TouchableFrameLayout;
import com.melvetix.android.context.GlideApp;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.events.finder.BoundingBoxFilteredLocationsEvent;
import com.melvetix.android.events.finder.MapChangedEvent;
import com.melvetix.android.events.finder.SearchLocationsResponseEvent;
import com.melvetix.android.fragments.common.BaseFragment;
import com.melvetix.android.services.LocationService;
import com.melvetix.android.services.ThumborModelBuilder;
import com.melvetix.android.services.finder.LocationMarkerDiffer;
import com.melvetix.android.utils.FinderSearchModeUtility;
import com.melvetix.android.utils.FinderSearchModeUtility.PremiumRank;
import com.melvetix.android.utils.GooglePlayServicesUtils;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.vnext.support.utils.LocationUtils;
import com.torvoto.rxgooglemap.MapObservableProvider;
import com.squareup.otto.Subscribe;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class LocationFinderMapFragment extends BaseFragment {

    /**
     * Converted to pixels in onCreate with the display density, e.g. 24 dp at density 3.0 gives 72
     * px; used only when onMapReady replays a deferred fit.
     */
    private static final int MAP_PADDING_DP = 24;

    /**
     * Zoom used when centering the camera on the user's current location.
     */
    private static final float DEFAULT_ZOOM_LEVEL = 12.0f;

    /**
     * These two maps are kept as inverses: every add and remove touches both, so a marker resolves
     * to its location and back; populate logs an error if their sizes ever differ.
     */
    private Map<LocationSearchResponse, Marker> mLocationToMarkerMap = new HashMap<>();
    private Map<Marker, LocationSearchResponse> mMarkerToLocationMap = new HashMap<>();
    /**
     * Keyed by drawable resource id, refilled by preloadMarkers each time the map becomes ready
     * and read by getMarkerResource; an id with no entry yields null.
     */
    private SparseArray<BitmapDescriptor> mBitmapDescriptors = new SparseArray<>();

    private GoogleMap mGoogleMap;
    private GoogleMapFragment mGoogleMapView;
    private LocationService mLocationService;
    /**
     * populate hands it each response's stores and reads back the locations to add and to remove;
     * clearMap resets it along with the marker maps.
     */
    private LocationMarkerDiffer<LocationSearchResponse> mMarkerDiffer;

    /**
     * Kept so initializeGoogleMapsObservables can skip subscribing again while a subscription is
     * still live.
     */
    private Subscription cameraChangeSub;
    private Subscription infoClickSub;
    private Subscription mapReadySub;

    /**
     * The same view id is the container the map child fragment is placed into; it reports whether
     * the user has touched the map.
     */
    @BindView(R.id.map)
    TouchableFrameLayout mMapTouchSpy;

    /**
     * Locations asked for before the map was set up; onMapReady drains it, clearMap empties it.
     */
    private Queue<LocationSearchResponse> mMarkerQueue = new ConcurrentLinkedQueue<>();

    /**
     * Set once in ensureMapIsSetup and never reset by clearMap; while false, addMapMarker queues
     * instead of drawing.
     */
    private boolean mIsMapSetup = false;
    /**
     * True from map setup until the first camera change is handled, and sent with that
     * MapChangedEvent.
     */
    private boolean mIsFirstLoad = false;
    /**
     * Set on the first global layout; until then camera changes and bounding-box updates are
     * ignored.
     */
    private boolean mIsLayoutComplete = false;

    private int mapPaddng;

    /**
     * Handed to Glide through getSize, so marker images are loaded at this size without a target
     * view.
     */
    private int markerWidth;
    private int markerHeight;
    
    /**
     * Kept so onMapReady can run populate again after replaying a camera fit that was deferred.
     */
    private SearchLocationsResponseEvent mostRecentEvent;
    /**
     * Set when a camera fit is asked for before the map exists; onMapReady consumes it.
     */
    private boolean animateMapOnSetup = false;

    public static LocationFinderMapFragment newInstance() {
        LocationFinderMapFragment f = new LocationFinderMapFragment();

        // An empty arguments bundle is attached; nothing reads from it here.
        Bundle args = new Bundle();
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_location_map, container, false);

        // The listener stays registered and runs on every layout pass, but it only ever sets the
        // flag to true.
        view.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            mIsLayoutComplete = true;
        });

        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mLocationService = MelvetixApplication.getInstance().getLegacyLocationService();
        mMarkerDiffer = new LocationMarkerDiffer<>();

        // Set map options and initialize map
        GoogleMapOptions options = new GoogleMapOptions()
                .tiltGesturesEnabled(false)
                .rotateGesturesEnabled(false);
        // Tilt and rotate gestures are off, so the camera stays flat and north-up.
        mGoogleMapView = GoogleMapFragment.newInstance(options);

        // The map goes into R.id.map, the same container bound below as mMapTouchSpy.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.map, mGoogleMapView)
                .commit();

        Resources r = getResources();

        float scale = r.getDisplayMetrics().density;
        mapPaddng = (int) (MAP_PADDING_DP * scale);

        // Also called from onStart; the subscriptions end at STOP, so each start re-creates them,
        // and the null/unsubscribed checks stop the first start from subscribing twice.
        initializeGoogleMapsObservables();
    }

    @Override
    public void onStart() {
        super.onStart();
        initializeGoogleMapsObservables();
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When restored, the map fragment reference is read back from the child fragment manager
        // instead of keeping the instance made in onCreate.
        if (savedInstanceState != null) {
            mGoogleMapView = (GoogleMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        }

        // Pixel sizes read once the view exists; image targets report them to Glide.
        markerWidth = getResources().getDimensionPixelSize(R.dimen.map_marker_width);
        markerHeight = getResources().getDimensionPixelSize(R.dimen.map_marker_height);
    }
    
    private void initializeGoogleMapsObservables() {
        // A fresh provider wraps whichever map fragment is current at each call.
        MapObservableProvider obsProvider = new MapObservableProvider(mGoogleMapView);
        
        if (mapReadySub == null || mapReadySub.isUnsubscribed()) {
            mapReadySub = obsProvider.getMapReadyObservable()
                    .compose(bindUntilEvent(FragmentEvent.STOP))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onMapReady);
        }

        if (cameraChangeSub == null || cameraChangeSub.isUnsubscribed()) {
            // Only the last camera position after 600 ms without a further change is delivered, so
            // one continuous pan yields a single onCameraChange.
            cameraChangeSub = obsProvider.getCameraChangeObservable()
                    .debounce(600, TimeUnit.MILLISECONDS)
                    .compose(bindUntilEvent(FragmentEvent.STOP))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onCameraChange);
        }


        if (infoClickSub == null || infoClickSub.isUnsubscribed()) {
            infoClickSub = obsProvider.getInfoWindowClickObservable()
                    .compose(bindUntilEvent(FragmentEvent.STOP))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onInfoWindowClick);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Play Services availability is checked again on every resume.
        GooglePlayServicesUtils.ensureGooglePlayServicesAvailable(getActivity());
    }

    /**
     * Runs at most once per fragment instance, and only after the map exists, because mIsMapSetup
     * is not cleared by clearMap.
     */
    private void ensureMapIsSetup() {
        if (!mIsMapSetup && getMap() != null) {
            // The my-location layer is turned on only when location permission is granted.
            if (MelvetixApplication.getInstance().getMelvetixPermissions().checkHasLocationPermission()) {
                getMap().setMyLocationEnabled(true);
            }

            mIsFirstLoad = true;

            // With a known location, any markers drawn so far are cleared and the camera is
            // centered on the user; without one the camera is left as is.
            if (getLocation() != null) {
                clearMap();
                moveMapToCurrentLocation();
            }
            mIsMapSetup = true;
        }
    }

    public void moveMapToCurrentLocation() {
        // Does nothing until both the map and a location are available.
        if (getMap() != null && getLocation() != null) {
            getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(getLocation().getLatitude(), getLocation().getLongitude()),
                    DEFAULT_ZOOM_LEVEL));
        }
    }

    private Location getLocation() {
        return mLocationService.getLocation();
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

    // Force reset of map (clear all markers)
    // Handle fragment low memory or other exceptional situations
    private void clearMap() {
        // The bookkeeping and the differ are emptied together, so the next response is compared
        // against an empty state that matches the cleared map.
        mMarkerToLocationMap.clear();
        mLocationToMarkerMap.clear();
        mMarkerDiffer.reset();

        // Locations still waiting for map setup are dropped too.
        mMarkerQueue.clear();

        // Before the map is ready there are no drawn markers to clear.
        if (getMap() != null) {
            getMap().clear();
        }
    }

    /**
     * Reads the visible region and stores it on the location service; if the map is null, null
     * bounds and a null box are passed instead.
     */
    public void updateLocationServiceBoundingBox() {
        LatLngBounds bounds = null;
        String bbox = null;
        if (getMap() != null) {
            bounds = getMap().getProjection().getVisibleRegion().latLngBounds;

            // define a bounding box that doesn't include locations outside of the map bounds
            LatLng boxNE = new LatLng(bounds.northeast.latitude, bounds.southwest.longitude);
            LatLng boxSW = new LatLng(bounds.southwest.latitude, bounds.northeast.longitude);
            bbox = LocationUtils.buildBoundingBox(boxNE, boxSW);
        }

        // Nothing is sent before the first layout pass has completed.
        if (mIsLayoutComplete) {
            mLocationService.setBoundingBox(bbox);
            mLocationService.setBoundingBoxCenter(bounds);
            // Once the user has touched the map, the search location type is switched to zipCode.
            if (mMapTouchSpy.hasUserInteracted()) {
                mLocationService.setLocationType(FinderSearchModeUtility.PremiumLocationType.zipCode);
            }
        }
    }

    /**
     * Removes in place every non-premium result outside the visible region, while premium results
     * are kept wherever they are; with no map, every non-premium result counts as out of bounds.
     */
    private void removeOutOfBoundsResults(List<LocationSearchResponse> results) {
        Iterator<LocationSearchResponse> iterator = results.iterator();
        while (iterator.hasNext()) {
            LocationSearchResponse locationSearchResponse = iterator.next();
            if (!isPremiumLocation(locationSearchResponse)
                    && isOutOfBounds(new LatLng(locationSearchResponse.getLatitude(), locationSearchResponse.getLongitude()))) {
                iterator.remove();
            }
        }
    }


    /**
     * Order matters: the differ takes the new stores, off-screen markers are pruned when the
     * response is confined to the box, removed then added markers are applied, z-order is reset
     * for all markers, and the camera fits the markers only when the response is not confined.
     */
    public void populate(SearchLocationsResponse response, boolean clearResults) {
        mMarkerDiffer.setResponse(response.getStores());
        if (response.areAllWithinBoundingBox()) {
            removeOutOfBoundsMarkers();
        }
        removeOldMarkers();
        addNewMarkers();

        // Log an error if the marker maps get out of sync with each other
        if (mLocationToMarkerMap.size() != mMarkerToLocationMap.size()) {
            Timber.e(new IllegalStateException("Marker Maps Out of Sync"),
                    "mLocationToMarkerMap: %d, mMarkerToLocationMap: %d",
                    mLocationToMarkerMap.size(), mMarkerToLocationMap.size());
        }
        // Run after adding so new markers, including hidden premium placeholders, get a z-index as
        // well.
        applyMarkerZIndex();
        if (!response.areAllWithinBoundingBox()) {
            adjustMapToContainMarkers();
        }
    }

    /**
     * Includes every tracked marker, hidden placeholders too, plus the user's location, and
     * animates the camera to fit them.
     */
    private void adjustMapToContainMarkers() {
        LatLngBounds.Builder b = new LatLngBounds.Builder();
        for (Map.Entry<Marker, LocationSearchResponse> entry : mMarkerToLocationMap.entrySet()) {
            Marker marker = entry.getKey();
            b.include(marker.getPosition());
        }
        b.include(mLocationService.getLatLng()); // include the users location, otherwise the map might show all markers *except* for this point
        animateToShowBounds(b.build());
    }

    public void animateToShowBounds(LatLngBounds bounds){
        // Unlike the deferred path in onMapReady, which uses mapPaddng, this padding is a fixed
        // pixel count.
        int padding = 100; // offset from edges of the map in pixels
        if (mGoogleMap != null) {
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
        } else {
            // The caller's bounds are not stored; onMapReady fits the service's stored bounding
            // box instead.
            animateMapOnSetup = true;
        }
    }

    // Update all marker zIndex values to order premium listings above regular ones.
    private void applyMarkerZIndex() {
        for (Map.Entry<Marker, LocationSearchResponse> entry : mMarkerToLocationMap.entrySet()) {
            Marker m = entry.getKey();
            LocationSearchResponse r = entry.getValue();
            // Example: a diamond location of tier 2 gets 1×2+300+[0,1), i.e. 302 to 303; a regular
            // tier-3 location gets −3+0+[0,1), i.e. −3 to −2.
            m.setZIndex(
                    (isPremiumLocation(r) ? 1f : -1f) * r.getTier() // regular listings below zero
                            + getMarkerZIndexOffset(r.getPremiumRank()) // offset by premium rank
                            + new Random().nextFloat() // random component to break ties
            );
        }
    }

    /**
     * Null or empty gives 0, diamond 300, platinum 200, and any other non-empty rank 100.
     */
    private float getMarkerZIndexOffset(String rank) {
        final float indexOffset;
        if (rank == null || rank.isEmpty()) {
            indexOffset = 0;
        } else if (PremiumRank.diamond.equalsRank(rank)) {
            indexOffset = 300;
        } else if (PremiumRank.platinum.equalsRank(rank)) {
            indexOffset = 200;
        } else {
            indexOffset = 100;
        }
        return indexOffset;
    }

    private void addNewMarkers() {
        for (LocationSearchResponse location : mMarkerDiffer.getAddedLocations()) {
            addMapMarker(location);
        }
    }

    /**
     * Before setup the location is queued; onMapReady later passes each queued item back through
     * this same method.
     */
    private void addMapMarker(final LocationSearchResponse location) {
        if (mIsMapSetup) {
            if (isPremiumLocation(location)) {
                addPremiumMapMarker(location);
            } else {
                addRegularMapMarker(location);
            }
        } else {
            mMarkerQueue.add(location);
        }
    }

    private void addPremiumMapMarker(final LocationSearchResponse location) {
        // A premium location without a logo gets no marker at all.
        if (location.getLogo() == null || location.getLogo().length() < 1) {
            return;
        }

        BaseTarget<Bitmap> imageTarget = new BaseTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // The image can arrive after the fragment is detached, when getActivity would no
                // longer be usable, so it is ignored then.
                if (!isAdded()) {
                    return;
                }
                int layout = layoutForPremiumRank(location.getPremiumRank());

                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The rank layout is inflated without a parent, measured unconstrained so it takes
                // its own size, laid out at the origin and drawn into a bitmap of exactly that
                // size.
                View view = inflater.inflate(layout, null);

                ImageView profileImg = (ImageView) view.findViewById(R.id.profile_image);
                profileImg.setImageBitmap(bitmap);

                view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                view.buildDrawingCache();

                Bitmap markerImg = Bitmap.createBitmap(
                        view.getMeasuredWidth(),
                        view.getMeasuredHeight(),
                        Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(markerImg);
                canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN);

                // The background is drawn explicitly onto the canvas before the view itself.
                Drawable bg = view.getBackground();
                if (bg != null) {
                    bg.draw(canvas);
                }

                view.draw(canvas);

                // A failure in BitmapDescriptorFactory is logged and the placeholder stays hidden.
                try {
                    BitmapDescriptor markerDescripter = BitmapDescriptorFactory.fromBitmap(markerImg);
                    updateMapMarkerIcon(location, markerDescripter);
                } catch (NullPointerException ex) {
                    Timber.e(ex, "BitmapDescriptorFactory was not initialized when we placed a custom premium marker on the map!");
                }
            }

            @Override
            public void getSize(SizeReadyCallback cb) {
                cb.onSizeReady(markerWidth, markerHeight);
            }

            @Override
            public void removeCallback(SizeReadyCallback cb) {

            }
        };

        // A hidden placeholder with no icon is added at once so it is tracked and receives a
        // z-index; updateMapMarkerIcon shows it when the image is ready.
        addMapMarkerInternal(location, null);

        // The logo URL's 64-pixel size segments are swapped for 128, e.g. ".../w64/h64/..."
        // becomes ".../w128/h128/...", then center-cropped with 4 px rounded corners.
        GlideApp.with(getActivity())
                .asBitmap()
                .load(ThumborModelBuilder.build(location.getLogo()
                        .replace("/w64", "/w128")
                        .replace("/h64", "/h128"))
                )
                .transforms(new CenterCrop(), new RoundedCorners(4))
                .fitCenter()
                .into(imageTarget);
    }

    private void addRegularMapMarker(final LocationSearchResponse location) {
        // Without a custom marker URL, a preloaded descriptor chosen by type and level is used
        // directly.
        if (TextUtils.isEmpty(location.getCustomMarker2x())) {
            addMapMarkerInternal(location, getMarkerResource(location));
        } else {
            BaseTarget<Bitmap> imageTarget = new BaseTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    try {
                        // A null bitmap falls back to the informational dispensary drawable.
                        BitmapDescriptor descriptor = resource != null ? BitmapDescriptorFactory.fromBitmap(resource) : BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_dispensary_informational);
                        updateMapMarkerIcon(location, descriptor);
                    } catch (NullPointerException ex) {
                        Timber.e(ex, "BitmapDescriptorFactory was not initialized when we placed a custom regular marker on the map!");
                    }
                }

                @Override
                public void getSize(SizeReadyCallback cb) {
                    cb.onSizeReady(markerWidth, markerHeight);
                }

                @Override
                public void removeCallback(SizeReadyCallback cb) {

                }
            };

            // Same hidden placeholder as the premium path, shown once the custom image loads.
            addMapMarkerInternal(location, null);

            GlideApp.with(getActivity())
                    .asBitmap()
                    .load(ThumborModelBuilder.build(location.getCustomMarker2x()))
                    .fitCenter()
                    .into(imageTarget);
        }
    }

    /**
     * Skips a null map, a null location, or a location that already has a marker, so repeated adds
     * never create duplicates.
     */
    private void addMapMarkerInternal(final LocationSearchResponse location, BitmapDescriptor markerDescriptor) {
        if (getMap() == null || location == null || mLocationToMarkerMap.containsKey(location)) {
            return;
        }

        // The bottom-center anchor puts the pin's tip on the coordinates, and the info window sits
        // above the top-center; with no descriptor the marker is added invisible.
        MarkerOptions markerOptions = new MarkerOptions()
                .position(new LatLng(location.getLatitude(), location.getLongitude()))
                .icon(markerDescriptor)
                .title(location.getName())
                .anchor(0.5f, 1f)
                .infoWindowAnchor(.5f, 0)
                .snippet(location.getAddress())
                .visible(markerDescriptor != null);

        Marker marker = getMap().addMarker(markerOptions);
        // The tag lets onInfoWindowClick recover the location from the marker alone.
        marker.setTag(location);
        mLocationToMarkerMap.put(location, marker);
        mMarkerToLocationMap.put(marker, location);
    }

    private void updateMapMarkerIcon(final LocationSearchResponse location, BitmapDescriptor markerDescriptor) {
        // If the marker was removed before its image arrived, the image is discarded.
        if (!mLocationToMarkerMap.containsKey(location)) {
            return;
        }

        Marker marker = mLocationToMarkerMap.get(location);

        marker.setIcon(markerDescriptor);
        marker.setAnchor(0.5f, 1f);
        marker.setInfoWindowAnchor(.5f, 0);
        marker.setVisible(true);
    }

    /**
     * Each removed location is dropped from both maps and from the map view.
     */
    private void removeOldMarkers() {
        for (LocationSearchResponse location : mMarkerDiffer.getRemovedLocations()) {
            if (mLocationToMarkerMap.containsKey(location)) {
                Marker marker = mLocationToMarkerMap.get(location);

                mLocationToMarkerMap.remove(location);
                mMarkerToLocationMap.remove(marker);

                marker.remove();
            }
        }
    }

    /**
     * Entries are deleted through the iterator so mLocationToMarkerMap can shrink during the loop;
     * premium markers are kept even when off screen.
     */
    private void removeOutOfBoundsMarkers() {
        for (Iterator<Map.Entry<LocationSearchResponse, Marker>> iterator = mLocationToMarkerMap.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<LocationSearchResponse, Marker> locationMarkerEntry = iterator.next();
            Marker marker = locationMarkerEntry.getValue();
            LatLng position = marker.getPosition();

            if (isOutOfBounds(position)) {
                LocationSearchResponse locationSearchResponse = mMarkerToLocationMap.get(marker);
                if (locationSearchResponse != null && isPremiumLocation(locationSearchResponse)) {
                    continue;
                }
                marker.remove();
                iterator.remove();
                mMarkerToLocationMap.remove(marker);
            }
        }
    }

    private boolean isOutOfBounds(LatLng latLng) {
        // With no map, every position counts as out of bounds.
        if (getMap() == null) {
            return true;
        }
        LatLngBounds bounds = getMap().getProjection().getVisibleRegion().latLngBounds;
        return !bounds.contains(latLng);
    }

    /**
     * Filled on map ready, since BitmapDescriptorFactory needs the Maps API initialized; any
     * drawable not listed here resolves to null in getMarkerResource.
     */
    private void preloadMarkers() {
        mBitmapDescriptors.clear();

        mBitmapDescriptors.put(R.drawable.ic_marker_lp_informational,
                BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_lp_informational));
        mBitmapDescriptors.put(R.drawable.ic_marker_lp_basic,
                BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_lp_basic));
        mBitmapDescriptors.put(R.drawable.ic_marker_lp_standard,
                BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_lp_standard));
        mBitmapDescriptors.put(R.drawable.ic_marker_lp_pro,
                BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_lp_pro));

        mBitmapDescriptors.put(R.drawable.ic_marker_delivery_informational,
                BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_delivery_informational));
        mBitmapDescriptors.put(R.drawable.ic_marker_delivery_basic,
                BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_delivery_basic));
        mBitmapDescriptors.put(R.drawable.ic_marker_delivery_standard,
                BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_delivery_standard));
        mBitmapDescriptors.put(R.drawable.ic_marker_delivery_pro,
                BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_delivery_pro));

        mBitmapDescriptors.put(R.drawable.ic_marker_dispensary_informational,
                BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_dispensary_informational));
        mBitmapDescriptors.put(R.drawable.ic_marker_dispensary_basic,
                BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_dispensary_basic));
        mBitmapDescriptors.put(R.drawable.ic_marker_dispensary_standard,
                BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_dispensary_standard));
        mBitmapDescriptors.put(R.drawable.ic_marker_dispensary_pro,
                BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_dispensary_pro));

        mBitmapDescriptors.put(R.drawable.diamond_rank_marker,
                BitmapDescriptorFactory.fromResource(R.drawable.diamond_rank_marker));
        mBitmapDescriptors.put(R.drawable.platnum_rank_marker,
                BitmapDescriptorFactory.fromResource(R.drawable.platnum_rank_marker));
        mBitmapDescriptors.put(R.drawable.gold_rank_marker,
                BitmapDescriptorFactory.fromResource(R.drawable.gold_rank_marker));
    }

    /**
     * Premium locations pick their rank drawable; otherwise Canada LP, then delivery-only, then
     * dispensary choose by level: 0 basic, 1 standard, 2 or 3 pro. Example: delivery without
     * storefront at level 1 gives ic_marker_delivery_standard.
     */
    private BitmapDescriptor getMarkerResource(final LocationSearchResponse location) {
        int resId = R.drawable.ic_marker_dispensary_informational;
        String rank = location.getPremiumRank();
        boolean isPremium = isPremiumLocation(location);
        if (isPremium) {
            if (PremiumRank.diamond.equalsRank(rank)) {
                resId = R.drawable.diamond_rank_marker;
            } else if (PremiumRank.platinum.equalsRank(rank)) {
                resId = R.drawable.platnum_rank_marker;
            } else if (PremiumRank.gold.equalsRank(rank)) {
                resId = R.drawable.gold_rank_marker;
            }
            else {
                // An unrecognized premium rank maps to −1, which has no descriptor entry.
                resId = -1;
            }
        } else if (location.getCanadaLP()) {
            switch (location.getMapMarkerLevel()) {
                case 0:
                    resId = R.drawable.ic_marker_lp_basic;
                    break;
                case 1:
                    resId = R.drawable.ic_marker_lp_standard;
                    break;
                case 2:
                case 3:
                    resId = R.drawable.ic_marker_lp_pro;
                    break;
                default:
                    // Any other level, including negatives, gives the informational LP marker.
                    resId = R.drawable.ic_marker_lp_informational;
                    break;
            }
        } else if (location.getDelivery() && !location.getStorefront()) {
            switch (location.getMapMarkerLevel()) {
                case 0:
                    resId = R.drawable.ic_marker_delivery_basic;
                    break;
                case 1:
                    resId = R.drawable.ic_marker_delivery_standard;
                    break;
                case 2:
                case 3:
                    resId = R.drawable.ic_marker_delivery_pro;
                    break;
                default:
                    resId = R.drawable.ic_marker_delivery_informational;
                    break;
            }
        } else {
            // Dispensary levels outside 0 to 3 keep the informational default set at the top.
            switch (location.getMapMarkerLevel()) {
                case 0:
                    resId = R.drawable.ic_marker_dispensary_basic;
                    break;
                case 1:
                    resId = R.drawable.ic_marker_dispensary_standard;
                    break;
                case 2:
                case 3:
                    resId = R.drawable.ic_marker_dispensary_pro;
                    break;
            }
        }


        return mBitmapDescriptors.get(resId);
    }

    /**
     * Empty gives −1, diamond and platinum their own layouts, and any other non-empty rank the
     * gold layout.
     */
    private int layoutForPremiumRank(String premiumRank) {
        final int layoutId;
        if (premiumRank == null || premiumRank.length() < 1) {
            layoutId = -1;
        } else if (PremiumRank.diamond.equalsRank(premiumRank)) {
            layoutId = R.layout.map_marker_diamond;
        } else if (PremiumRank.platinum.equalsRank(premiumRank)) {
            layoutId = R.layout.map_marker_platnum;
        } else {
            layoutId = R.layout.map_marker_gold;
        }

        return layoutId;
    }

    private boolean isPremiumLocation(LocationSearchResponse location) {
        // Premium means a non-null, non-empty rank, and all the premium branches above use this
        // same test.
        return location.getPremiumRank() != null && location.getPremiumRank().length() > 0;
    }

    private GoogleMap getMap() {
        return mGoogleMap;
    }

    /**
     * Otto delivers search results here; the stores are copied, filtered to the visible region
     * when confined, posted on, written back into the response and then drawn.
     */
    @Subscribe
    public void onSearchLocationResults(SearchLocationsResponseEvent result) {
        mostRecentEvent = result;
        ArrayList<LocationSearchResponse> searchResults = new ArrayList<>(result.result.getStores());

        if (result.result.areAllWithinBoundingBox()) {
            removeOutOfBoundsResults(searchResults);
        }

        getBus().post(new BoundingBoxFilteredLocationsEvent(searchResults, result.clearResults));
        // Writing the filtered list back makes populate and the differ see the same stores that
        // were posted.
        result.result.setStores(searchResults);

        populate(result.result, result.clearResults);
    }

    public void onCameraChange(CameraPosition cameraPosition) {
        // A camera change before layout is dropped, with no bounding box update and no event
        // posted.
        if (!mIsLayoutComplete) {
            // Delay until view has been laid out - allows measurements calculated before camera change.
            return;
        }

        updateLocationServiceBoundingBox();

        // The camera target is wrapped in a Location with a fixed provider name only to carry the
        // coordinates.
        Location location = new Location("dummyprovider");
        location.setLatitude(cameraPosition.target.latitude);
        location.setLongitude(cameraPosition.target.longitude);

        getBus().post(new MapChangedEvent(location, mIsFirstLoad));

        // Only the first camera change after setup is marked as the first load.
        mIsFirstLoad = false;
    }

    public void onInfoWindowClick(Marker marker) {
        // Markers without a tag do not navigate.
        if (marker.getTag() != null) {
            LocationSearchResponse location = (LocationSearchResponse) marker.getTag();
            NavigationUtils.goToLocation(getActivity(), location.getSlug());
        }
    }

    @Override
    public String getScreenName() {
        return "Find Map";
    }

    public void onMapReady(GoogleMap map) {
        mGoogleMap = map;

        // Descriptors are loaded before the queue drains, since regular markers read them while
        // being added.
        preloadMarkers();
        // Setup must run first: while mIsMapSetup is false, addMapMarker would put each polled
        // location straight back on the queue.
        ensureMapIsSetup();

        while (!mMarkerQueue.isEmpty()) {
            addMapMarker(mMarkerQueue.poll());
        }
        
        if (animateMapOnSetup) {
            // The deferred fit uses the service's stored bounding box string; if it does not
            // parse, the flag stays set and is tried again on the next map ready.
            LatLngBounds bounds = LocationUtils.deconstructStringBounds(mLocationService.getBoundingBox());
            if (bounds != null) {
                mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, mapPaddng));
                animateMapOnSetup = false;
                if (mostRecentEvent != null) {
                    // Re-populating the last event with the map now fitted lets the markers be
                    // redrawn against the new visible region.
                    populate(mostRecentEvent.result, mostRecentEvent.clearResults);
                }
            }
        }
    }
}
