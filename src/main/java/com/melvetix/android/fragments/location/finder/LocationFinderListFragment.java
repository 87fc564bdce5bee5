/*
 * Shows a list of nearby locations in which each location id appears only once, and opens a
 * location's page when a row is tapped. onCreate gets the legacy location service. onCreateView
 * binds the views, and onViewCreated builds the adapter with the current GPS location. Otto then
 * delivers SearchLocationsResponseEvent results, which populate either uses to replace the list or
 * appends. A set of seen ids is reset together with the adapter, so each id keeps to one row
 * across pages. The views are unbound in onDestroyView.
 */
package com.melvetix.android.fragments.location.finder;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melvetix.android.R;
import com.melvetix.android.adapters.location.LocationAdapter;
import com.melvetix.android.api.response.location.LocationSearchResponse;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.events.finder.SearchLocationsResponseEvent;
import com.melvetix.android.fragments.common.BaseFragment;
import com.melvetix.android.services.LocationService;
import com.melvetix.android.utils.NavigationUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class LocationFinderListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private static final String STRAIN_ID_EXTRA = "extra_strain_id";
    private static final String LOCATION_EXTRA = "extra_location";

    private LocationAdapter mLocationAdapter;

    @BindView(R.id.list)
    ListView mNearbyLocationsListView;

    @BindView(R.id.empty)
    View mEmptyListView;

    private LocationService mLocationService;

    private Unbinder mUnbinder;

    // Only add one location for every location ID we see
    private HashSet<String> deduper = new HashSet<>();

    /**
     * When the strain id or the location is null, that key is left out of the bundle entirely.
     */
    @SuppressWarnings("WeakerAccess")
    public static LocationFinderListFragment newInstance(Long strainId, Location location) {
        LocationFinderListFragment fragment = new LocationFinderListFragment();

        Bundle bundle = new Bundle();
        if (strainId != null) {
            bundle.putLong(STRAIN_ID_EXTRA, strainId);
        }

        if (location != null) {
            bundle.putParcelable(LOCATION_EXTRA, location);
        }

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_list, container, false);

        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset mean a later destroy without a new bind does not call unbind a
        // second time, which would throw.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mLocationService = MelvetixApplication.getInstance().getLegacyLocationService();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The GPS location is read only once, when the view is created, and passed to the adapter;
        // later fixes are not pushed to it here.
        mLocationAdapter = new LocationAdapter(getActivity(), new ArrayList<>(), mLocationService.getCurrentGpsLocation());

        mNearbyLocationsListView.setAdapter(mLocationAdapter);
        mNearbyLocationsListView.setEmptyView(mEmptyListView);
        mNearbyLocationsListView.setOnItemClickListener(this);
    }

    @Subscribe
    public void onSearchLocationResults(SearchLocationsResponseEvent event) {
        // populate removes duplicates from the list it receives, so it gets a fresh copy and the
        // event's stores list stays unchanged.
        populate(new ArrayList<>(event.result.getStores()), event.clearResults);
    }

    /**
     * Example: with deduper holding {a}, appending [a, b, b] removes a and the second b from the
     * input list and adds only b. With clear set to true, the same input adds a and b.
     */
    public void populate(ArrayList<LocationSearchResponse> locations, boolean clear) {
        if (clear) {
            mLocationAdapter.clear();
            deduper.clear();
        }

        // Dedupe
        ArrayList<LocationSearchResponse> filtered = new ArrayList<>();
        for (Iterator<LocationSearchResponse> iter = locations.iterator(); iter.hasNext(); ) {
            LocationSearchResponse location = iter.next();

            if (deduper.contains(location.getId())) {
                iter.remove();
            } else {
                deduper.add(location.getId());
                filtered.add(location);
            }
        }

        mLocationAdapter.addAll(filtered);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LocationSearchResponse location = (LocationSearchResponse) mLocationAdapter.getItem(position);
        NavigationUtils.goToLocation(getActivity(), location.getSlug());

        // Premium locations are tracked as a separate click event from regular ones.
        if (location.isPremiumLocation()) {
            _analytics.finder.trackListDispensaryPlatClick(location);
        } else {
            _analytics.finder.trackListDispensaryClick(location);
        }
    }

    @Override
    public String getScreenName() {
        return "Find List";
    }
}
