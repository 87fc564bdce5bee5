/*
 * Lets the user pick a location from a list and hands the chosen item back to the hosting activity
 * as its result, then finishes that activity. The list shows either nearby stores sorted by
 * distance or the results of a typed search, and mQuery picks the mode: null means nearby,
 * anything else means search. Every refresh goes through fetchLocations, which cancels the
 * previous request first. Views must be bound in onCreateView before onViewCreated builds the
 * adapter. Location-change events refill the list only while it is still empty.
 */
package com.melvetix.android.fragments.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvetix.android.R;
import com.melvetix.android.adapters.location.LocationAdapter;
import com.melvetix.android.api.request.SearchLocationsRequest;
import com.melvetix.android.api.response.location.LocationResponse;
import com.melvetix.android.api.response.location.SearchLocationsResponse;
import com.melvetix.android.api.response.search.SearchResponse;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.fragments.common.BaseFragment;
import com.melvetix.android.services.LocationService;
import com.melvetix.android.utils.RetrofitUtils;
import com.melvetix.android.utils.RxUtils;
import com.squareup.otto.Subscribe;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

import timber.log.Timber;

public class LocationSelectorFragment extends BaseFragment implements SearchView.OnCloseListener, SearchView.OnQueryTextListener, AdapterView.OnItemClickListener {
    /**
     * Maximum rows requested per call, in both nearby and search mode.
     */
    private static final int SEARCH_RESULT_COUNT = 10;
    private static final float SEARCH_RADIUS = 30f;

    @BindView(R.id.empty)
    View mEmptyListView;
    @BindView(R.id.list)
    ListView mListView;
    @BindView(R.id.location_selector_search_view)
    SearchView mSearchView;

    /**
     * Starts empty, so the empty view shows until the first response fills the adapter.
     */
    private List<? extends LocationResponse> mLocations = new ArrayList<>();

    private LocationAdapter mAdapter;
    private LocationService mLocationService;
    /**
     * Null selects nearby mode; a non-null value, even an empty string after trimming, selects
     * search mode.
     */
    private String mQuery;
    /**
     * Latest request, kept so fetchLocations can cancel it before starting another.
     */
    private Subscription mLocationsSubscription;

    //
    // Statics
    //

    public static LocationSelectorFragment newInstance() {
        return new LocationSelectorFragment();
    }

    //
    // Lifecycle
    //

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here because onViewCreated and onLocationFound both read it, and onCreate runs
        // before either.
        mLocationService = MelvetixApplication.getInstance().getLegacyLocationService();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Prepare fragment layout
        View view = inflater.inflate(R.layout.fragment_location_selector, container, false);
        ButterKnife.bind(this, view);

        // Return view
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter exists only from here on, which is why onLocationFound checks for null.
        mAdapter = new LocationAdapter(getActivity(), mLocations);

        mListView.setAdapter(mAdapter);
        mListView.setEmptyView(mEmptyListView);
        mListView.setOnItemClickListener(this);

        mSearchView.setQueryHint(getString(R.string.location_selector_search_hint));
        // Keeps the search field expanded instead of collapsing it to an icon.
        mSearchView.setIconifiedByDefault(false);
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setOnCloseListener(this);

        // Without a resolved location, the first load waits for an OnLocationChangedEvent.
        if (mLocationService.hasResolvedLocation()) {
            fetchLocations();
        }
    }

    //
    // Events
    //

    @Subscribe
    @SuppressWarnings("unused")
    public void onLocationFound(LocationService.OnLocationChangedEvent event) {
        // Only an empty list is refilled, so later location updates do not replace rows already
        // shown; the null check covers events that arrive before the view exists.
        if (mAdapter != null && mAdapter.isEmpty()) {
            fetchLocations();
        }
    }

    //
    // Networking
    //

    private void fetchLocations() {
        // The previous request is dropped, so an older answer cannot arrive last and replace the
        // results of the current mode.
        RxUtils.SafeUnsubscribe(mLocationsSubscription);
        // A null query loads nearby results; any other value runs a search.
        if (mQuery == null) {
            getNearbyResults();
        } else {
            getSearchResults();
        }
    }

    /**
     * If getLocation() is null, nothing is requested. The earlier request has already been
     * cancelled, so the list keeps its current rows.
     */
    private void getNearbyResults() {
        // If we have a location
        if (mLocationService.getLocation() != null) {
            // Build request
            SearchLocationsRequest request = new SearchLocationsRequest(
                mLocationService.getLocation().getLatitude(),
                mLocationService.getLocation().getLongitude(),
                0, SEARCH_RESULT_COUNT, SEARCH_RADIUS, false
            );

            // Update sort parameter
            request.setSort("distance");

            // Launch request
            mLocationsSubscription = getApi()
                .searchLocations(RetrofitUtils.buildQueryMap(request))
                .compose(RxUtils.DefaultHttpTransformerWithRetries(bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
                .subscribe(this::onSearchLocationsSuccess, e -> Timber.e(e, "searchLocations fail"));
        }
    }

    /**
     * Replaces the rows rather than appending, so each response shows only the current results.
     */
    private void onSearchLocationsSuccess(SearchLocationsResponse response) {
        mAdapter.clear();
        mAdapter.addAll(response.getStores());
    }

    private void getSearchResults() {
        // Only the first SEARCH_RESULT_COUNT results are requested. The request ends when the view
        // is destroyed, and a failure is only logged, leaving the old rows in place.
        mLocationsSubscription = getApi().searchGlobal(mQuery, 0, SEARCH_RESULT_COUNT, "store")
            .compose(RxUtils.DefaultHttpTransformerWithRetries(bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
            .subscribe(this::onSearchGlobalSuccess, e -> Timber.e(e, "searchGlobal failed"));
    }

    private void onSearchGlobalSuccess(SearchResponse response) {
        mAdapter.clear();
        mAdapter.addAll(response.getResults());
    }

    //
    // Search implementation
    //

    private void searchLocations(String query) {
        // Trims the query, so "  cafe " becomes "cafe"; passing null switches back to nearby mode.
        mQuery = query != null ? query.trim() : null;
        mSearchView.clearFocus();
        fetchLocations();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning true marks the submit as handled.
        searchLocations(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Clearing the text during an active search returns to nearby results. In nearby mode,
        // typing alone never sends a request; only a submit does.
        if (mQuery != null && TextUtils.isEmpty(query)) {
            searchLocations(null);
        }

        return false;
    }

    @Override
    public boolean onClose() {
        // Returning false lets the SearchView carry out its default close behaviour after the list
        // resets to nearby mode.
        searchLocations(null);
        return false;
    }

    //
    // Listener implementation
    //

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Set result
        LocationResponse location = mAdapter.getItem(position);

        Intent resultIntent = new Intent();
        // The item must be Serializable for this cast. The caller reads it back under this extra
        // key.
        resultIntent.putExtra("extra_selected_location", (Serializable) location);

        getActivity().setResult(Activity.RESULT_OK, resultIntent);
        getActivity().finish();
    }
}
