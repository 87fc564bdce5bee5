/*
 * Lists a location's deals and opens a deal when its row is tapped. Deals passed in the arguments
 * fill the list at first. Once the view exists and a slug is set, the fragment fetches the current
 * deals and replaces the adapter's contents. A tap looks up that row's deal, opens its permalink
 * and records a view-deal analytics event.
 */
package com.melvetix.android.fragments.location;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.utils.RxUtils;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class LocationDealsFragment extends LocationSlugFragment implements AdapterView.OnItemClickListener {

    /**
     * Argument key for the deal list, which is stored as a Serializable.
     */
    protected static final String LOCATION_DEALS_EXTRA = "extra_location_deals";

    @BindView(R.id.list)
    ListView mActivityListView;

    /**
     * Starts empty. onCreate replaces it with the argument list, and the adapter is built on that
     * list.
     */
    private List<LocationDealResponse> mDeals = new ArrayList<>();

    private LocationDealsAdapter mAdapter;

    public static LocationDealsFragment newInstance(String slug, List<LocationDealResponse> deals) {
        LocationDealsFragment fragment = new LocationDealsFragment();
        Bundle args = new Bundle();
        args.putString("extra_location_slug", slug);
        // The list must be serializable, such as an ArrayList, for the arguments to hold it.
        args.putSerializable(LOCATION_DEALS_EXTRA, (Serializable)deals);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If the key is absent, getSerializable yields null here.
            mDeals = (List<LocationDealResponse>) getArguments().getSerializable(LOCATION_DEALS_EXTRA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_location_deals, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no choice mode and a transparent selector, rows show no selection highlight.
        mActivityListView.setChoiceMode(ListView.CHOICE_MODE_NONE);
        mActivityListView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        mAdapter = new LocationDealsAdapter(getActivity(), mDeals);
        mActivityListView.setAdapter(mAdapter);
        mActivityListView.setOnItemClickListener(this);

        // mSlug comes from the superclass. Without it, only the deals from the arguments are
        // shown.
        if (mSlug != null) {
            fetchDeals();
        }
    }

    private void fetchDeals() {
        // The request stops at DESTROY_VIEW. Failures are only logged and leave the list as it
        // was.
        getApi().getLocationDeals(getSlug())
                .compose(RxUtils.DefaultHttpTransformerWithRetries(bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
                .subscribe(list -> {
                            // Clearing before adding makes the fetched list replace the argument
                            // deals instead of being appended to them.
                            mAdapter.clear();
                            mAdapter.addAll(list);
                        },
                        e -> Timber.e(e, "getLocationSpecials fail"));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItem may return null, and then the tap does nothing.
        final LocationDealResponse item = mAdapter.getItem(position);
        if (item != null) {
            NavigationUtils.goToDealLinkDetails(getActivity(), item.getPermalink());
            _analytics.dispensary.trackViewDeal(item);
        }
    }

    @Override
    public String getScreenName() {
        return "Location Deals";
    }
}
