/*
 * Shows a paged feed of updates for the location slug. The first page loads when the view is
 * created, and later pages load as the list scrolls. Each page's size sets mHasMore, which tells
 * the scroll listener whether to ask for more. Each skip offset is the page number times
 * UPDATES_PER_PAGE. A failed page is logged and reported with a toast.
 */
package com.melvetix.android.fragments.location;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvetix.android.R;
import com.melvetix.android.adapters.location.LocationUpdatesAdapter;
import com.melvetix.android.api.response.location.LocationFeedResponse;
import com.melvetix.android.components.EndlessScrollListener;
import com.melvetix.android.utils.RxUtils;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import timber.log.Timber;

public class LocationUpdatesFragment extends LocationSlugFragment {
    /**
     * Page size; a page that comes back exactly this full is taken to mean more may follow.
     */
    private static final int UPDATES_PER_PAGE = 20;

    @BindView(R.id.list)
    StickyListHeadersListView mListView;

    private List<LocationFeedResponse> mUpdates = new ArrayList<>();
    private LocationUpdatesAdapter mAdapter;
    private boolean mHasMore;

    //
    // Statics
    //

    public static LocationUpdatesFragment newInstance(String slug) {
        LocationUpdatesFragment fragment = new LocationUpdatesFragment();

        Bundle args = new Bundle();
        args.putString(LOCATION_SLUG_EXTRA, slug);
        fragment.setArguments(args);

        return fragment;
    }

    //
    // Lifecycle
    //

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Prepare fragment layout
        View view = inflater.inflate(R.layout.fragment_location_updates, container, false);
        ButterKnife.bind(this, view);

        // Return view
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Configure adapter
        mAdapter = new LocationUpdatesAdapter(getActivity(), mUpdates);

        // Configure list view
        mListView.setChoiceMode(AbsListView.CHOICE_MODE_NONE);
        // A transparent selector gives rows no pressed highlight.
        mListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(new EndlessScrollListener() {
            @Override
            protected boolean hasMore() {
                return mHasMore;
            }

            @Override
            public void onLoadMore(int page) {
                // Converts the page number to a row offset: page 2 skips 40 rows.
                fetchUpdates(page * UPDATES_PER_PAGE);
            }
        });

        // Skip 0 loads the first page and clears any old rows.
        fetchUpdates(0);
    }

    //
    // Networking
    //

    private void fetchUpdates(int skip) {
        // Only the first page clears the list; later pages append to it.
        if (skip == 0) {
            mAdapter.clear();
        }

        getApi().getLocationFeed(getSlug(), skip, UPDATES_PER_PAGE)
            .compose(RxUtils.DefaultHttpTransformerWithRetries(bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
            .subscribe(this::onGetLocationFeedSuccess, this::onLocationFeedFail);
    }

    private void onLocationFeedFail(Throwable t) {
        Timber.e(t, "getLocationFeed fail");
        Toast.makeText(getActivity(), R.string.generic_server_error, Toast.LENGTH_SHORT).show();
    }

    private void onGetLocationFeedSuccess(List<LocationFeedResponse> results) {
        // A null result leaves both the rows and mHasMore unchanged.
        if (results == null) { return; }
        // Returning 20 rows keeps paging on; 13 rows stops it. If the feed holds exactly 40, the
        // third request returns 0 rows and ends paging.
        mHasMore = results.size() == UPDATES_PER_PAGE;
        mAdapter.addAll(results);
    }

    //
    // Analytics
    //

    @Override
    public String getScreenName() {
        return "Location Updates";
    }
}
