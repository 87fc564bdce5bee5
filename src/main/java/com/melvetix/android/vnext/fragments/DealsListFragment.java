/*
 * Shows a list of nearby deals, either for one store given by its slug or around a position
 * filtered by a LocationType. The newInstance variants put the slug, the coordinates or the type
 * ordinal into the arguments. onViewCreated turns these into storeSlug, userLocation and
 * locationType, falling back to the device location and to the dispensary type. onResume loads
 * only while the adapter is empty. doLoad, the retry button, location-change events and
 * setNewTypeFilter all send the same presenter request and show the loading panel until
 * setDealsList or showLoadError switches the panels.
 */
package com.melvetix.android.vnext.fragments;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.melvetix.android.R;
import com.melvetix.android.api.MelvetixVnextApi;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.services.LocationService;
import com.melvetix.android.utils.StringUtils;
import com.melvetix.android.vnext.adapters.DealsListAdapter;
import com.melvetix.android.vnext.api.models.LocationType;
import com.melvetix.android.vnext.api.models.finder.NearbyDeal;
import com.melvetix.android.vnext.fragments.base.NextBaseFragment;
import com.melvetix.android.vnext.interfaces.Presenter;
import com.melvetix.android.vnext.interfaces.views.DealsListView;
import com.melvetix.android.vnext.presenters.DealsListPresenter;
import com.squareup.otto.Subscribe;

import java.util.List;

public class DealsListFragment extends NextBaseFragment implements DealsListView {

    /**
     * Argument keys; the location type is stored as its enum ordinal and decoded with
     * LocationType.fromOrdinal.
     */
    private static final String LATITUDE_EXTRA = "extra_latitude";
    private static final String LONGITUDE_EXTRA = "extra_longitude";
    private static final String LOCATION_TYPE_EXTRA = "extra_location_type";
    private static final String STORE_SLUG_EXTRA = "extra_store_slug";

    DealsListPresenter presenter;

    LocationService locationService;

    @BindView(R.id.nearby_deals_deal_recycler)
    RecyclerView dealsRecycler;

    MelvetixVnextApi melvetixVnextApi;

    @BindView(R.id.progress_loading)
    ProgressBar loadingIndicator;
    @BindView(R.id.nearby_deals_loading_panel)
    View loadingPanel;
    @BindView(R.id.nearby_deals_error_panel)
    View errorPanel;

    private Context context;
    /**
     * Position used for position-based loads; set in onViewCreated and replaced in onResume or on
     * a location-change event.
     */
    private LatLng userLocation;
    private LocationType locationType;
    private DealsListAdapter adapter;
    /**
     * When non-blank, doLoad requests this store's deals instead of deals around a position.
     */
    private String storeSlug;

    public static DealsListFragment newInstance(){
        return new DealsListFragment();
    }

    public static DealsListFragment newInstance(final LocationType locationType) {
        DealsListFragment fragment = new DealsListFragment();
        Bundle args = new Bundle();
        args.putInt(LOCATION_TYPE_EXTRA, locationType.ordinal());
        fragment.setArguments(args);
        return fragment;
    }

    public static DealsListFragment newInstance(final String storeSlug) {
        DealsListFragment fragment = new DealsListFragment();
        Bundle args = new Bundle();
        args.putString(STORE_SLUG_EXTRA, storeSlug);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * putDouble unboxes lat and lng, so a null Double throws NullPointerException; the presence of
     * LATITUDE_EXTRA later marks these coordinates as explicit in onResume.
     */
    public static DealsListFragment newInstance(final Double lat, final Double lng, final LocationType locationType){
        DealsListFragment fragment = new DealsListFragment();
        Bundle args = new Bundle();
        args.putDouble(LATITUDE_EXTRA, lat);
        args.putDouble(LONGITUDE_EXTRA, lng);
        args.putInt(LOCATION_TYPE_EXTRA, locationType.ordinal());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Presenter<DealsListView> getPresenter() {
        return presenter;
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        melvetixVnextApi = MelvetixApplication.getInstance().getMelvetixVnextApi();
        locationService = MelvetixApplication.getInstance().getLegacyLocationService();
        // The presenter is built once per fragment here, unlike the adapter, which is rebuilt with
        // each view.
        presenter = new DealsListPresenter(melvetixVnextApi);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // A fresh adapter for each new view starts empty, so onResume loads again after the view
        // is re-created.
        adapter = new DealsListAdapter(_analytics);
        dealsRecycler.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            // A missing type falls back to the dispensary ordinal.
            int locationTypeOrdinal = getArguments().getInt(LOCATION_TYPE_EXTRA, LocationType.dispensary.ordinal());
            locationType = LocationType.fromOrdinal(locationTypeOrdinal);

            // The device location, or (0.0, 0.0) when none is known, becomes the default for the
            // argument coordinates read below.
            Location userLocation = locationService.getLocation();
            if (userLocation != null) {
                this.userLocation = new LatLng(userLocation.getLatitude(), userLocation.getLongitude());
            } else {
                this.userLocation = new LatLng(0.0, 0.0);
            }

            // Explicit coordinates passed in the arguments override the device location
            this.userLocation = new LatLng(
                    getArguments().getDouble(LATITUDE_EXTRA, this.userLocation.latitude),
                    getArguments().getDouble(LONGITUDE_EXTRA, this.userLocation.longitude));

            storeSlug = getArguments().getString(STORE_SLUG_EXTRA, null);
        }

        // Only reached as null without arguments, since the branch above always assigns a LatLng;
        // the service's stored location is used then.
        if (userLocation == null) {
            userLocation = locationService.getLatLng();
        }

        // Likewise, locationType is null only when there were no arguments.
        if (locationType == null) {
            locationType = LocationType.dispensary;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A load happens only while the list is empty. It then adopts the current device position
        // if that differs and no explicit coordinates were passed, and a filled list is left as it is.
        Location currentLocation = locationService.getLocation();
        // With no device fix, currentLatLng equals userLocation, so the position is left
        // unchanged.
        LatLng currentLatLng = currentLocation != null ? new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()) : userLocation;

        // For example, with an empty list, a userLocation of (0.0, 0.0), a device fix at (40.7,
        // -74.0) and no LATITUDE_EXTRA, userLocation becomes (40.7, -74.0) before the load.
        if (adapter.getItemCount() < 1) {
            if (currentLatLng != null && !currentLatLng.equals(userLocation)
                    && (getArguments() == null || !getArguments().containsKey(LATITUDE_EXTRA))) {
                userLocation = currentLatLng;
            }
            doLoad(null);
        }
    }

    /**
     * A set store slug takes precedence over the position, so a location change or
     * setNewTypeFilter still reloads the same store's deals.
     */
    @OnClick(R.id.nearby_deals_retry_btn)
    public void doLoad(View sender) {
        if (StringUtils.isNotBlank(storeSlug)) {
            presenter.getNearbyDeals(storeSlug);
        } else {
            presenter.getNearbyDeals(userLocation, locationType);
        }
        showLoading();
    }

    /**
     * Marked as an Otto subscriber for location-change events; it takes the event's position and
     * reloads, even when explicit coordinates were passed.
     */
    @Subscribe
    public void onLocationChanged(LocationService.OnLocationChangedEvent eventArgs) {
        userLocation = eventArgs.getLatLng();
        doLoad(null);
    }

    /**
     * Changing the filter reloads at once with the current position.
     */
    public void setNewTypeFilter(LocationType locationType) {
        this.locationType = locationType;
        doLoad(null);
    }

    /**
     * Replaces the adapter contents, shows the recycler and hides both panels.
     */
    @Override
    public void setDealsList(List<NearbyDeal> dispensaries) {
        adapter.replaceItems(dispensaries);
        dealsRecycler.setVisibility(View.VISIBLE);
        loadingPanel.setVisibility(View.GONE);
        errorPanel.setVisibility(View.GONE);
    }

    /**
     * The recycler, the loading panel and the error panel share the screen; each of these three
     * methods leaves exactly one of them visible.
     */
    public void showLoading() {
        dealsRecycler.setVisibility(View.GONE);
        loadingPanel.setVisibility(View.VISIBLE);
        errorPanel.setVisibility(View.GONE);
    }

    @Override
    public void showLoadError() {
        dealsRecycler.setVisibility(View.GONE);
        loadingPanel.setVisibility(View.GONE);
        errorPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Layout resource for this screen, supplied through the NextBaseFragment contract.
     */
    @Override
    public int getLayout() {
        return R.layout.fragment_nearby_deals;
    }
}
