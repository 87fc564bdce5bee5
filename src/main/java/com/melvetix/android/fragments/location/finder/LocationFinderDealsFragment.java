/*
 * Shows a flat, clickable list of the deals offered by the locations in the finder's current
 * bounding box. Otto delivers a BoundingBoxFilteredLocationsEvent to onSearchLocationResults,
 * which passes its locations to populate. Populate copies each location's identity and position
 * onto that location's deals and feeds the deals to the adapter built in onCreateView. Tapping a
 * row opens that deal's permalink. The adapter has to exist before any event arrives, because
 * populate uses it without a check.
 */
package com.melvetix.android.fragments.location.finder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvetix.android.R;
import com.melvetix.android.adapters.location.LocationDealsAdapter;
import com.melvetix.android.api.response.location.LocationDealResponse;
import com.melvetix.android.api.response.location.LocationSearchResponse;
import com.melvetix.android.events.finder.BoundingBoxFilteredLocationsEvent;
import com.melvetix.android.fragments.common.BaseFragment;
import com.melvetix.android.utils.NavigationUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class LocationFinderDealsFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.list)
    ListView mListView;

    @BindView(R.id.empty)
    View mEmptyListView;

    private LocationDealsAdapter mAdapter;

    @SuppressWarnings("WeakerAccess")
    public static LocationFinderDealsFragment newInstance() {
        return new LocationFinderDealsFragment();
    }

    /**
     * Handed to the adapter when it is created; populate changes the shown rows through the
     * adapter, not through this field.
     */
    private List<LocationDealResponse> mDeals = new ArrayList<>();

    public LocationFinderDealsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_deals, container, false);

        ButterKnife.bind(this, view);

        mAdapter = new LocationDealsAdapter(getActivity(), mDeals);

        // The ListView shows the empty view whenever the adapter has no items, for example before
        // the first event or after a clearing event that carries no deals.
        mListView.setEmptyView(mEmptyListView);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);

        return view;
    }

    @Subscribe
    public void onSearchLocationResults(BoundingBoxFilteredLocationsEvent event) {
        populate(event.result, event.clearResults);
    }

    /**
     * Turns locations into deal rows. When clear is true the new deals replace the old ones;
     * otherwise they are appended. Example: locations with 3 deals, a null deals list and 0 deals
     * give 3 rows, because a null list is skipped just like an empty one.
     */
    public void populate(ArrayList<LocationSearchResponse> result, boolean clear) {
        List<LocationDealResponse> resultList = new ArrayList<>();

        //collect the deals of every location
        for (LocationSearchResponse locationSearchResponse : result) {
            if (null != locationSearchResponse.getDeals() && locationSearchResponse.getDeals().size() > 0) {
                for (LocationDealResponse res : locationSearchResponse.getDeals()) {
                    //also set the location object
                    res.setLocationSlug(locationSearchResponse.getSlug());
                    res.setLocationIcon(locationSearchResponse.getLogo());
                    res.setLocationName(locationSearchResponse.getName());
                    res.setLatitude(locationSearchResponse.getLatitude());
                    res.setLongitude(locationSearchResponse.getLongitude());

                    // Set the avatar
                    res.setAvatar(locationSearchResponse.getLogo());

                    resultList.add(res);
                }
            }
        }

        // Clearing first makes a fresh search replace the list; without it, rows from later events
        // would pile up under the earlier ones.
        if (clear) {
            mAdapter.clear();
        }

        mAdapter.addAll(resultList);

        // The list scrolls back to the top only for a fresh result set, so appended results keep
        // the user's scroll position.
        if (clear) {
            mListView.setSelection(0);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped row's position indexes straight into the adapter, and the permalink of that
        // deal picks the details page.
        LocationDealResponse deal = mAdapter.getItem(position);
        NavigationUtils.goToDealLinkDetails(getContext(), deal.getPermalink());
    }

    @Override
    public String getScreenName() {
        return "Location Deals";
    }
}
