/*
 * Lists stores near the device that carry the current strain, ten per page and sorted by distance.
 * The first fetch runs once both a strain and a location are known, whichever comes last. It can
 * start at view creation, on an Otto location event while the list is empty, or on a strain-loaded
 * event for this slug. An endless-scroll listener requests later pages while the last page was
 * full. Offset 0 clears the adapter before adding results, and later pages are appended.
 */
package com.melvetix.android.fragments.strain.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvetix.android.R;
import com.melvetix.android.activities.strain.StrainLoadedEvent;
import com.melvetix.android.activities.strain.StrainProfileActivity;
import com.melvetix.android.adapters.location.LocationAdapter;
import com.melvetix.android.api.request.SearchLocationsRequest;
import com.melvetix.android.api.response.location.LocationSearchResponse;
import com.melvetix.android.api.response.location.SearchLocationsResponse;
import com.melvetix.android.api.response.strain.StrainDetailsResponse;
import com.melvetix.android.components.EndlessScrollListener;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.fragments.strain.StrainSlugFragment;
import com.melvetix.android.services.LocationService;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.utils.RetrofitUtils;
import com.melvetix.android.utils.RxUtils;
import com.squareup.otto.Subscribe;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class StrainProfileNearbyFragment extends StrainSlugFragment implements AdapterView.OnItemClickListener{
	/**
	 * Page size; it also decides hasMore, since only a full page suggests that more results exist.
	 */
	private static final int SEARCH_RESULT_COUNT = 10;
	private static final float SEARCH_RADIUS = 30F;

	@BindView(R.id.empty) View mEmptyListView;
	@BindView(R.id.list) ListView mListView;

	private LocationAdapter mAdapter;

	private EndlessScrollListener mScrollListener;

	/**
	 * Backing list handed to the adapter; items are then added and cleared through the adapter.
	 */
	private List<LocationSearchResponse> mLocations = new ArrayList<>();
	private boolean hasMore = false;
	private LocationService mLocationService;
	private StrainDetailsResponse mStrain;

	private StrainProfileActivity mHost;

	public static StrainProfileNearbyFragment newInstance(String slug) {
		StrainProfileNearbyFragment fragment = new StrainProfileNearbyFragment();

		Bundle args = new Bundle();
		args.putString("extra_strain_slug", slug);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The strain comes from the host and can still be null here; onStrainLoaded fills it in
		// later.
		mLocationService = MelvetixApplication.getInstance().getLegacyLocationService();
		mStrain = getStrain();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		try {
			// The cast fails at attach time; mHost is later used to report scrolling.
			mHost = (StrainProfileActivity) context;
		} catch (ClassCastException e) {
			throw new ClassCastException("Activity must be StrainProfileActivity");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_strain_nearby, container, false);

		ButterKnife.bind(this, view);

		// Paging is tied to the hasMore flag set in populate, each load request becomes
		// fetchLocations(offset), and scroll changes tell the host whether this list is moving.
		mScrollListener = new EndlessScrollListener() {
			@Override
			protected boolean hasMore() {
				return StrainProfileNearbyFragment.this.hasMore;
			}

			@Override
			public void onLoadMore(int offset) {
				fetchLocations(offset);
			}

			@Override
			protected void onScrollChanged(boolean scrollStateIdle, int scrollY) {
				super.onScrollChanged(scrollStateIdle, scrollY);
				mHost.setChildIsScrolling(!scrollStateIdle);
			}
		};

		mAdapter = new LocationAdapter(getActivity(), mLocations);
		mListView.setAdapter(mAdapter);
		mListView.setEmptyView(mEmptyListView);
		mListView.setOnScrollListener(mScrollListener);
		mListView.setOnItemClickListener(this);

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Fetches only when both the strain and a resolved location exist; otherwise one of the
		// two event handlers starts the first fetch.
		if (mStrain != null && mLocationService.hasResolvedLocation()) {
			fetchLocations(0);
		}
	}

	@Subscribe
	public void onLocationFound(LocationService.OnLocationChangedEvent event) {
		if (mStrain == null || mAdapter == null) {
			return;
		}

		// If no requests have been made, then use location to make the request.
		if (mAdapter.isEmpty()) {
			fetchLocations(0);
		}
	}

	@Subscribe
	public void onStrainLoaded(StrainLoadedEvent event) {
		if (!isAdded()) {
			return;
		}

		// Loads only the first time a strain arrives, and only if its slug matches this
		// fragment's, so repeated events or events for other strains cause no refetch.
		if (mStrain == null && event != null && event.strain != null
				&& event.strain.getSlug() != null && event.strain.getSlug().equals(getSlug())) {
			mStrain = event.strain;
			fetchLocations(0);
		}
	}

	private void fetchLocations(int offset) {
		// Reads the strain from the host on each call rather than using mStrain, and does nothing
		// without a location or a strain id.
		if (mLocationService.getLocation() == null || getStrain() == null || getStrain().getId() == null || getStrain().getId().toString() == null) {
			return;
		}

		SearchLocationsRequest request = new SearchLocationsRequest(
				mLocationService.getLocation().getLatitude(),
				mLocationService.getLocation().getLongitude(),
				offset,
				SEARCH_RESULT_COUNT,
				SEARCH_RADIUS,
				getStrain().getId().toString()
		);
		//force distance sort since this list is for nearby locations
		request.setSort("distance");

		// The subscription ends at onDestroyView, so a response arriving after that is dropped.
		// Failures are only logged.
		getApi().searchLocations(RetrofitUtils.buildQueryMap(request))
				.compose(RxUtils.DefaultHttpTransformerWithRetries(bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
				.subscribe(
						searchLocationsResponse -> {
							// Offset 0 marks a fresh search, so populate clears the previous
							// results first.
							populate(searchLocationsResponse, offset == 0);
						},
						throwable -> {
							Timber.e(throwable, "searchLocations fail");
						}
				);
	}

	private StrainDetailsResponse getStrain() {
		return ((StrainProfileActivity)getActivity()).getStrain();
	}

	public void populate(SearchLocationsResponse locations, boolean reset) {
		// Responses that arrive after the fragment is detached are ignored.
		if (!isAdded()) {
			return;
		}

		if (reset) {
			// The scroll listener is reset together with the adapter so paging starts again from
			// the new first page.
			mScrollListener.reset();
			mAdapter.clear();
		}

		// A full page means more may exist: 10 stores set hasMore and let the listener ask for
		// offset 10, while 7 stores or a null list stop paging.
		hasMore = locations.getStores() != null && locations.getStores().size() >= SEARCH_RESULT_COUNT;

		if (locations.getStores() != null) {
			mAdapter.addAll(locations.getStores());
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position maps straight to an adapter item because no header views are added to this
		// list.
		LocationSearchResponse location = (LocationSearchResponse) mAdapter.getItem(position);
		NavigationUtils.goToLocation(getActivity(), location.getSlug());

		_analytics.strain.trackNearbyClick(mStrain, location);
	}

}
