/*
 * Shared base for the account tab fragments: it inflates one layout with an optional row of filter
 * buttons, a pull-to-refresh list and an empty placeholder, then drives paging. Every load goes
 * through fetchActivity, which shows the spinner and calls the subclass's fetch; at offset 0 it
 * first cancels the previous request and clears the list. Subclasses supply the adapter, the
 * request and row navigation. They store their request in mFetchSubscription, set mHasMore from
 * each page and call toggleLoading(false) when it ends. Endless scrolling, pull-to-refresh and
 * filter taps all start or extend paging through that one path.
 */
package com.melvetix.android.fragments.account.tabs;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvetix.android.R;
import com.melvetix.android.adapters.account.AccountActivityFilterAdapter;
import com.melvetix.android.components.EndlessScrollListener;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.fragments.common.BaseFragment;
import com.melvetix.android.models.account.AccountActivityFilterItem;
import com.melvetix.android.services.FollowingService;
import com.melvetix.android.utils.RxUtils;
import com.linearlistview.LinearListView;

import java.util.List;

import rx.Subscription;

public abstract class MyAccountBaseFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, LinearListView.OnItemClickListener {
    /**
     * Page size that each subclass passes with every request.
     */
    protected static final int COUNT_PER_PAGE = 20;
    protected static final String USER_SLUG_EXTRA = "extra_user_slug";
    /**
     * Looked up from the application in onCreate; subclasses read it to check and change follow
     * state.
     */
    protected FollowingService mFollowingService;

    @BindView(R.id.filter_buttons)
    LinearListView mFilterButtons;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.list)
    ListView mListView;
    @BindView(R.id.empty_holder)
    View mEmptyContainer;

    /**
     * Read by the scroll listener's hasMore; it stays false until a page reports a next page, and
     * every reset forces it back to false.
     */
    protected boolean mHasMore = false;
    protected EndlessScrollListener mScrollListener;
    /**
     * The request of the last fetch. Subclasses keep it here so a fresh load can cut it.
     */
    protected Subscription mFetchSubscription;
    private String mSlug;
    private AccountActivityFilterAdapter mFilterAdapter;
    /**
     * Holds the filter marked selected when the view was built, then whichever button was tapped
     * last. It stays null when getFilters returns null or no entry is selected, yet subclasses
     * with filters call getCurrentFilter().getType() without a check, so they must supply a
     * selected entry.
     */
    private AccountActivityFilterItem mCurrentFilter;

    // region onCreateView
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFollowingService = MelvetixApplication.getInstance().getFollowingService();
        // Missing arguments give a null slug rather than a crash.
        mSlug = getArguments() != null ? getArguments().getString(USER_SLUG_EXTRA) : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_my_account_child, container, false);

        // Inject Views
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Any specific filters?
        List<AccountActivityFilterItem> filters = getFilters();
        mFilterButtons.setVisibility(filters == null ? View.GONE : View.VISIBLE);

        if(filters != null) {
            // Create adapter
            mFilterAdapter = new AccountActivityFilterAdapter(getActivity(), filters);

            // Set adapter
            mFilterButtons.setAdapter(mFilterAdapter);
            mFilterButtons.setOnItemClickListener(this);

            // Get current filter
            for(AccountActivityFilterItem item : filters) {
                // The first entry with isSelected true becomes the current filter; any later
                // selected entries are ignored.
                if(item.isSelected()) {
                    mCurrentFilter = item;
                    break;
                }
            }
        }

        // Scroll listener for infinite loading
        mScrollListener = new EndlessScrollListener(5) {
            // Bridges scrolling to paging: hasMore mirrors mHasMore, and onLoadMore passes the
            // listener's offset to fetchActivity like every other load.
            @Override
            protected boolean hasMore() {
                return mHasMore;
            }

            @Override
            public void onLoadMore(int offset) {
                fetchActivity(offset);
            }
        };

        // Listeners
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.pull_to_refresh_color_1, R.color.pull_to_refresh_color_2, R.color.pull_to_refresh_color_3, R.color.pull_to_refresh_color_4);

        // List
        mListView.setAdapter(getAdapter());
        mListView.setEmptyView(mEmptyContainer);
        mListView.setOnScrollListener(mScrollListener);
        mListView.setOnItemClickListener((parent, itemView, position, id) -> goToItem(position));

        // Initial fetch
        if (getAdapter().isEmpty()) {
            // getAdapter returns the same lazily built instance on each call, and that adapter
            // outlives the view, so a rebuilt view for the same fragment keeps its rows and only
            // an empty list fetches the first page.
            fetchActivity(0);
        }
    }
    // endregion onCreateView

    // region Abstractions
    protected abstract ArrayAdapter getAdapter();

    protected abstract void fetch(int offset);

    protected abstract void goToItem(int position);
    // endregion Abstractions

    // region Virtuals
    protected List<AccountActivityFilterItem> getFilters() {
        return null;
    }
    // endregion Virtuals

    // region Fetches
    protected String getSlug() {
        // Lowercases the stored slug for requests, so "SomeUser" becomes "someuser"; a null slug
        // stays null.
        return (mSlug != null) ? mSlug.toLowerCase() : mSlug;
    }

    protected AccountActivityFilterItem getCurrentFilter() {
        return mCurrentFilter;
    }

    /**
     * Order matters here: clearResults unsubscribes mFetchSubscription, so it must run before
     * fetch stores the new request there, or the new request would be cancelled at once.
     */
    private void fetchActivity(int offset) {
        // Toggle loading view
        toggleLoading(true);

        if (offset == 0) {
            // Clear results
            clearResults();
        }

        // Call abstract fetcher
        fetch(offset);
    }

    private void clearResults() {
        // A page still loading is dropped so it cannot land in the new list.
        RxUtils.SafeUnsubscribe(mFetchSubscription);
        // mHasMore goes false and the scroll listener is reset, so no load-more runs against the
        // emptied list and offset counting starts over.
        mHasMore = false;
        mScrollListener.reset();
        getAdapter().clear();
    }
    // endregion Fetches

    // region Actions
    protected void toggleLoading(boolean isLoading) {
        // While loading, the empty placeholder is hidden and detached, so a just-cleared list
        // shows only the refresh spinner. When loading ends it is attached again and appears if no
        // rows arrived.
        if(isLoading) {
            mEmptyContainer.setVisibility(View.GONE);
            mListView.setEmptyView(null);
        } else {
            mListView.setEmptyView(mEmptyContainer);
        }

        mSwipeRefreshLayout.setRefreshing(isLoading);
    }
    // endregion Actions

    // region Helpers
    protected boolean hasItems() {
        return getAdapter() != null && getAdapter().getCount() > 0;
    }
    // endregion Helpers

    // region Listeners
    @Override
    public void onRefresh() {
        // Reset to first page
        fetchActivity(0);
    }

    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id) {
        // The listener is only set when filters exist, so mFilterAdapter is non-null here. The
        // selection flag moves from the old item to the tapped one, the buttons redraw and the
        // list reloads from offset 0; tapping the already selected filter still reloads.
        AccountActivityFilterItem item = mFilterAdapter.getItem(position);

        if(mCurrentFilter != null) {
            mCurrentFilter.setSelected(false);
        }

        item.setSelected(true);
        mCurrentFilter = item;

        mFilterAdapter.notifyDataSetChanged();

        fetchActivity(0);
    }
    // endregion Listeners
}
