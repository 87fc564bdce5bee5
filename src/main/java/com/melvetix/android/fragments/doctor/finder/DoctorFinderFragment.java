package com.melvetix.android.fragments.doctor.finder;

import android.location.Location;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvetix.android.R;
import com.melvetix.android.adapters.doctor.DoctorFinderPagerAdapter;
import com.melvetix.android.api.response.common.FacetItem;
import com.melvetix.android.api.response.common.FacetsItemResponse;
import com.melvetix.android.api.response.doctor.DoctorResponse;
import com.melvetix.android.api.response.doctor.DoctorSearchResponse;
import com.melvetix.android.components.tabs.SlidingTabLayout;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.fragments.common.BaseFragment;
import com.melvetix.android.fragments.common.FilterDrawerFragment;
import com.melvetix.android.models.FilterConfiguration;
import com.melvetix.android.models.FilterRule;
import com.melvetix.android.services.LocationService;
import com.melvetix.android.utils.ObjectsUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Hosts the list/map pager and the filter drawer. It serves as FinderHost for the pager's children
 * and relays map, location and filter changes to them over the bus.
 */
public class DoctorFinderFragment extends BaseFragment implements FilterDrawerFragment.FilterChangeListener,
        DoctorFinderChildFragment.FinderHost {

    @BindView(R.id.doctor_find_view_pager)
    ViewPager mViewPager;

    @BindView(R.id.doctor_find_tabs)
    SlidingTabLayout mTabs;

    private DoctorFinderPagerAdapter mAdapter;
    private FilterDrawerFragment mFilterDrawerFragment;
    private LocationService mLocationService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mLocationService = MelvetixApplication.getInstance().getLegacyLocationService();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_doctor_find, container, false);
        ButterKnife.bind(this, view);

        setHasOptionsMenu(true);

        // attach the filter drawer
        mFilterDrawerFragment = FilterDrawerFragment.newInstance();
        // The drawer is replaced on every onCreateView, so the field always points at the newest
        // instance. The commit is asynchronous, so the drawer is not yet attached when this method
        // returns.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.filter_drawer, mFilterDrawerFragment)
                .commit();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The child fragment manager makes this fragment the pager children's parent, which is how
        // their getParentFragment() lookup finds their host.
        mAdapter = new DoctorFinderPagerAdapter(getActivity(), getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);

        mTabs.setSelectedIndicatorColors(ContextCompat.getColor(getContext(), R.color.tab_accent_color));
        mTabs.setCustomTabView(R.layout.tab_item, R.id.tab_text);
        mTabs.setDistributeEvenly(true);
        mTabs.setViewPager(mViewPager);
    }

    /**
     * Returns null when neither the bounding-box center nor the service location is known;
     * children then skip fetching.
     */
    @Override
    public Location getCurrentLocation() {
        // the best candidate is the center of the current bounding box
        // if the bounding box isn't known yet, fall back to the service's location
        return ObjectsUtils.firstNonNull(new Location[]{
                mLocationService.getBoundingBoxCenter(),
                mLocationService.getLocation()});
    }

    @Override
    public Location getChosenLocation() {
        // Unlike getCurrentLocation, this ignores the map's bounding-box center.
        return mLocationService.getLocation();
    }

    @Override
    public void updateFacets(DoctorSearchResponse facetsResponse) {
        // A null response leaves the drawer's configuration as it was.
        if (facetsResponse != null) {
            final Set<String> features = new HashSet<>();

            for (DoctorResponse doctor : facetsResponse.getResults()) {
                if (doctor.getFeatures() != null) {
                    // using a hash set to automatically de-dup features
                    features.addAll(doctor.getFeatures());
                }
            }

            // bootstrap the filter configuration
            FilterConfiguration config = new FilterConfiguration() {{
                // The rule name comes from a string resource, while children filter client side
                // only on a rule named "features". That resource must therefore read "features",
                // ignoring case.
                setLocationEnabled(true);

                // doctor features
                addFilterRule(new FilterRule(getString(R.string.doctor_list_features), new ArrayList<FacetItem>() {{
                    // HashSet iteration order is unspecified, so the order of feature options can
                    // change between calls.
                    for (String feature : features) {
                        add(new FacetsItemResponse(feature, feature, null, false));
                    }
                }}));
            }};

            mFilterDrawerFragment.updateConfiguration(config);
        }
    }

    @Override
    public FilterConfiguration getFacets() {
        // Null until onCreateView has created the drawer.
        return mFilterDrawerFragment != null ? mFilterDrawerFragment.getConfiguration() : null;
    }

    /**
     * Move the app selected location and notify listeners
     *
     * @param location new location
     */
    @Override
    public void onMapChanged(Location location) {
        // save the new center of the map
        mLocationService.setBoundingBoxCenter(location);

        // The center is stored before posting, so children that refetch on this event already read
        // the new center from getCurrentLocation.
        getBus().post(new DoctorFinderFragment.MapChangedEvent(location));
    }

    /**
     * Triggered when the user selects a new location
     *
     * @param location new location that was retrieved
     */
    @Override
    public void onLocationChanged(Location location) {
        // when the location changes, immediately update the bounding-box center
        mLocationService.setBoundingBoxCenter(location);

        // tell the map to change bounds
        getBus().post(new DoctorFinderFragment.MoveMapEvent(location));

        // broadcast event that the criteria has changed
        getBus().post(new DoctorFinderFragment.FinderCriteriaChangedEvent());
    }

    @Override
    public void onFiltersOpened() {
        // do nothing
    }

    @Override
    public void onFiltersReset() {
        // do nothing
    }

    /**
     * The config is not applied here. Children refetch page 0 and apply filterLocations to the new
     * results.
     */
    @Override
    public void onFiltersChanged(FilterConfiguration config) {
        // let the child fragments refetch with the new filters
        getBus().post(new DoctorFinderFragment.FinderCriteriaChangedEvent());
    }

    /**
     * Notify the child list and map fragments that they should pivot now
     */
    public class MapChangedEvent {
        /**
         * These event classes are inner (non-static), so they can only be created from a
         * DoctorFinderFragment instance.
         */
        public Location location;

        public MapChangedEvent(Location location) {
            this.location = location;
        }
    }

    /**
     * Notify listeners that the map should move to the specified location
     */
    public class MoveMapEvent {
        public Location location;

        public MoveMapEvent(Location location) {
            this.location = location;
        }
    }

    /**
     * Notify the child fragments that they need to refetch from scratch
     */
    public class FinderCriteriaChangedEvent {}
}
